/*
 * Wires BindLockActivity to its layout. The constructor fills the searching panel and the lock
 * list fields by id and sends back-button clicks to the activity's onClick through a debouncing
 * listener. unbind clears both fields, detaches the listener, and throws IllegalStateException if
 * called a second time.
 */
package com.landetia.home.ui.bind;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class BindLockActivity_ViewBinding implements Unbinder {
    private BindLockActivity target;

    private View view2131296788;

    public BindLockActivity_ViewBinding(BindLockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindLockActivity_ViewBinding(final BindLockActivity target, View source) {
        this.target = target;

        View view;
        // The type check makes a view of the wrong class fail here rather than on first use in the
        // activity.
        target.cl_searching = Utils.findRequiredViewAsType(source, R.id.cl_searching, "field 'cl_searching'", ConstraintLayout.class);
        target.rv_lock = Utils.findRequiredViewAsType(source, R.id.rv_lock, "field 'rv_lock'", RecyclerView.class);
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
    public void unbind() {
        BindLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the cleanup lets the guard above reject any repeat call.
        this.target = null;

        target.cl_searching = null;
        target.rv_lock = null;

        view2131296788.setOnClickListener(null);
        view2131296788 = null;
    }
}
