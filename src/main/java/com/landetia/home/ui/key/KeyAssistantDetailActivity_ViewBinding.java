/*
 * Binds KeyAssistantDetailActivity to its layout. It looks up the name, phone and room list views
 * into the activity's fields, and wires debounced click listeners on the back, edit, add-phone and
 * delete views, each forwarding to the activity's single onClick. The four clickable views are
 * held in fields only so that unbind can detach their listeners. Unbind clears the activity's
 * fields and these references, and throws if called a second time.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantDetailActivity_ViewBinding implements Unbinder {
    private KeyAssistantDetailActivity target;

    private View view2131296788;
    private View view2131297096;
    private View view2131297048;
    private View view2131297090;

    /**
     * The default root is the window's decor view, which covers the whole content layout.
     */
    public KeyAssistantDetailActivity_ViewBinding(KeyAssistantDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KeyAssistantDetailActivity_ViewBinding(final KeyAssistantDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRoom'", RecyclerView.class);
        // Back, edit, add-phone and delete are looked up only for their clicks, so no activity
        // field is set for them. A missing id still throws at bind time.
        view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view2131297096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_phone, "method 'onClick'");
        view2131297048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Each listener is set to null before its reference is dropped, so the views stop calling into
     * the activity after unbinding.
     */
    @Override
    public void unbind() {
        KeyAssistantDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.rvRoom = null;

        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
    }
}
