/*
 * Routes clicks on the back button and the next button of BindBleKeyTipsActivity to its onClick
 * through debouncing listeners. Both views are found under the given root, and no fields are set
 * on the activity. unbind detaches both listeners, clears the stored views and target, and may run
 * only once.
 */
package com.landetia.home.ui.bind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class BindBleKeyTipsActivity_ViewBinding implements Unbinder {
    private BindBleKeyTipsActivity target;

    private View view2131296400;

    private View view2131296788;

    public BindBleKeyTipsActivity_ViewBinding(BindBleKeyTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindBleKeyTipsActivity_ViewBinding(final BindBleKeyTipsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, so both buttons must exist
        // in the activity's layout.
        view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBleKeyTipsActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
    }
}
