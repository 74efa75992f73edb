/*
 * Binds AgreementWebActivity's container and title fields and its back-button handler to views
 * under a root. The constructor fails if a required view is missing or of the wrong type, and
 * wires a debounced click listener to the activity's onClick. unbind clears these links, and a
 * second call throws.
 */
package com.landetia.home.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class AgreementWebActivity_ViewBinding implements Unbinder {
    private AgreementWebActivity target;

    private View view7f090214;

    public AgreementWebActivity_ViewBinding(AgreementWebActivity target) {
        // Takes the window's decor view as the root, so the layout must be inflated before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementWebActivity_ViewBinding(final AgreementWebActivity target, View source) {
        this.target = target;

        View view;
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.navigation_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.navigation_bar_tv_title, "field 'navigation_bar_tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementWebActivity target = this.target;
        // target is cleared first, so a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_web = null;
        target.navigation_bar_tv_title = null;

        // Detaching the listener stops the button from keeping the activity reachable.
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
