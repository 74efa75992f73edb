/*
 * Finds UpdateBleKeyActivity's two text fields and four clickable views under a root view. It
 * sends every click to target.onClick through DebouncingOnClickListener, and unbind removes all of
 * it again. The clicked views are kept in fields only so unbind can detach their listeners.
 */
package com.landetia.home.ui.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class UpdateBleKeyActivity_ViewBinding implements Unbinder {
    private UpdateBleKeyActivity target;

    private View view2131296405;
    private View view2131296788;
    private View view2131297105;
    private View view2131296403;

    public UpdateBleKeyActivity_ViewBinding(UpdateBleKeyActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateBleKeyActivity_ViewBinding(final UpdateBleKeyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // text names the field in that error.
        target.tv_ble_num = Utils.findRequiredViewAsType(source, R.id.tv_ble_num, "field 'tv_ble_num'", TextView.class);
        // The expiry field is both a bound field and a click source, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_expire_time, "field 'tv_expire_time' and method 'onClick'");
        target.tv_expire_time = Utils.castView(view, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
        view2131297105 = view;
        // DebouncingOnClickListener lets only one of several rapid taps through to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recovery, "method 'onClick'");
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateBleKeyActivity target = this.target;
        // A second unbind throws instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ble_num = null;
        target.tv_expire_time = null;

        // Listeners are removed so the views stop holding references to the activity.
        view2131297105.setOnClickListener(null);
        view2131297105 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
    }
}
