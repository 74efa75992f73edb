/*
 * Shows a tips dialog whose content is a TipsView that carries a status and a tip text, with an
 * optional automatic dismiss after a delay. The Builder inflates the common dialog layout, sets
 * the TipsView's status and text, and passes the delay to the dialog. show() turns a positive
 * delay into a one-shot Handler post of a runnable that dismisses the dialog. setState,
 * setDelayDismiss and dismiss each remove that pending post, so a status change or a manual close
 * stops the timer.
 */
package com.landetia.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.landetia.home.R;

public class YDialog extends Dialog {

    public YDialog(Context context) {
        super(context);
    }

    public YDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected YDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Finds the TipsView through the dialog's content, so it needs the content view that the
     * Builder sets; changing the state also cancels any pending auto-dismiss.
     */
    public void setState(int state) {
        TipsView tipsView = findViewById(R.id.tips_view);
        tipsView.setStatus(state);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void setTips(String tips) {
        TipsView tipsView = findViewById(R.id.tips_view);
        tipsView.setTips(tips);
    }

    /**
     * Delay in milliseconds; only show() reads it, and show() resets it to 0 after scheduling.
     */
    private long delayDismiss = 0;
    /**
     * Created lazily on the first delayed show(); a Handler built with no arguments binds to the
     * calling thread's Looper.
     */
    private Handler handler;
    /**
     * A single instance is kept so that removeCallbacks can find and cancel the exact task that
     * was posted.
     */
    private final Runnable runnable = () -> dismiss();

    public void setDelayDismiss(long delayDismiss) {
        this.delayDismiss = delayDismiss;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public static class Builder {
        private String message;
        private boolean isCancelable = true;
        /**
         * Unlike the alert dialog, an outside touch does not close this dialog unless the caller
         * enables it.
         */
        private boolean isCancelOutside = false;
        private int state;
        private Context context;
        private int delayDismiss = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTips(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            isCancelOutside = cancelOutside;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setDelayDismiss(int delayDismiss) {
            this.delayDismiss = delayDismiss;
            return this;
        }

        public YDialog create() {
            View contentView;
            YDialog dialog;
            TipsView tipsView;
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
            dialog = new YDialog(context, R.style.TipsDialogStyle);
            tipsView = contentView.findViewById(R.id.tips_view);
            tipsView.setStatus(state);
            tipsView.setTips(message);
            dialog.setContentView(contentView);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            // The delay is only stored here and the timer starts in show(); with 2000 set here,
            // show() dismisses the dialog about two seconds later.
            dialog.setDelayDismiss(delayDismiss);
            return dialog;
        }
    }

    @Override
    public void show() {
        // Schedule a one-shot automatic dismiss if a delay was set
        if (delayDismiss > 0) {
            if (handler == null) {
                handler = new Handler();
            }
            // Clears any earlier post, so repeated show() calls keep a single timer.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayDismiss);
            // Reset so that a later show() does not auto-dismiss unless a new delay is set first.
            delayDismiss = 0;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Cancels the pending post so the runnable cannot call dismiss again after a manual close.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.dismiss();
    }
}
