/*
 * Connects AboutActivity's back button and its two agreement rows to its onClick, and undoes this
 * on unbind. The constructor finds each view under the given root, keeps it in its own field and
 * sets a DebouncingOnClickListener that forwards the tapped view to target.onClick. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * target, detaches every listener and drops the view references; it may run only once.
 */
package com.landetia.home.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    private View view2131296677;

    private View view2131296679;

    private View view2131296788;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when no view with this id exists under the root. The string
        // names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
        view2131296788 = view;
        // The debouncing listener drops taps that come right after one it has handled, so rapid
        // repeated taps are not all passed on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
        view2131296679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_privacy, "method 'onClick'");
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is null after the first unbind, so a second call throws here instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each anonymous listener holds the activity through the captured target. Removing the
        // listeners stops the views from keeping the activity reachable.
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
    }
}
