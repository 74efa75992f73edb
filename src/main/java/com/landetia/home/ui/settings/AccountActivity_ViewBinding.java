/*
 * Binds AccountActivity's phone label and routes taps on the account row, the cancellation row,
 * the exit button and the back button to its onClick. The constructor sets tv_phone first. Then,
 * for each clickable view, it keeps the view in its own field and sets a DebouncingOnClickListener
 * that forwards to target.onClick. The one-argument form searches the window's decor view. unbind
 * reverses all of this and can run only once.
 */
package com.landetia.home.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class AccountActivity_ViewBinding implements Unbinder {

    private AccountActivity target;

    private View view2131296678;

    private View view2131296690;

    private View view2131297102;

    private View view2131296788;

    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the view. The view with this id must therefore be a
        // TextView, or binding fails.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancellation, "method 'onClick'");
        view2131296690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        view2131297102 = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so that its tv_phone can still be cleared after the
        // field is nulled. A second call finds null and throws.
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        // Each stored view loses its listener, which held the activity through the captured
        // target, and then the reference itself is dropped.
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
    }
}
