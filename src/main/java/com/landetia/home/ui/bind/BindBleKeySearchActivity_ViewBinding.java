/*
 * Wires BindBleKeySearchActivity to its layout. The constructor looks up the searching panel, the
 * list and the re-search button by id and stores them in the activity's fields. Clicks on the
 * re-search and back buttons go to the activity's onClick through DebouncingOnClickListener.
 * unbind undoes all of this and is usable once; a second call throws IllegalStateException.
 */
package com.landetia.home.ui.bind;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class BindBleKeySearchActivity_ViewBinding implements Unbinder {
    private BindBleKeySearchActivity target;

    private View view2131296404;

    private View view2131296788;

    public BindBleKeySearchActivity_ViewBinding(BindBleKeySearchActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindBleKeySearchActivity_ViewBinding(final BindBleKeySearchActivity target, View source) {
        this.target = target;

        View view;
        target.cl_searching = Utils.findRequiredViewAsType(source, R.id.cl_searching, "field 'cl_searching'", ConstraintLayout.class);
        target.rv_lock = Utils.findRequiredViewAsType(source, R.id.rv_lock, "field 'rv_lock'", RecyclerView.class);
        // One lookup serves both the field and the click binding; the view is also kept in a field
        // so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_research, "field 'btn_research' and method 'onClick'");
        target.btn_research = Utils.castView(view, R.id.btn_research, "field 'btn_research'", Button.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound for clicks only, so the activity has no field for it.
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
        BindBleKeySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.cl_searching = null;
        target.rv_lock = null;
        target.btn_research = null;

        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
    }
}
