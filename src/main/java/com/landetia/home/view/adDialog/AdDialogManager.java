package com.landetia.home.view.adDialog;

import java.util.LinkedList;

/**
 * Shows the queued home dialogs one at a time: the next one opens when the current one is
 * dismissed. While paused (screen not in front) nothing new is shown.
 */
public class AdDialogManager {
    private static final AdDialogManager INSTANCE = new AdDialogManager();
    private final LinkedList<AdBaseDialog> queue = new LinkedList<>();
    private AdBaseDialog current;
    private boolean paused;

    public static AdDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * A dialog already waiting or showing is not queued twice.
     */
    public void pushToQueue(AdBaseDialog dialog) {
        if (dialog == current || queue.contains(dialog)) return;
        dialog.setOnAdDismissListener(d -> {
            if (current == d) {
                current = null;
                showNext();
            }
        });
        queue.add(dialog);
        showNext();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        showNext();
    }

    /**
     * Drops the waiting dialogs and closes the one showing (on logout).
     */
    public void clear() {
        queue.clear();
        AdBaseDialog showing = current;
        current = null;
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
    }

    private void showNext() {
        if (paused || current != null || queue.isEmpty()) return;
        current = queue.poll();
        current.show();
    }
}
