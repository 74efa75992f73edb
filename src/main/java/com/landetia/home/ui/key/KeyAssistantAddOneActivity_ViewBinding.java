/*
 * Connects KeyAssistantAddOneActivity's views and callbacks to its layout and later disconnects
 * them. The constructor looks up the house number, address, phone field and add button by id and
 * stores them in the activity's fields. It then attaches a text watcher that forwards only
 * afterTextChanged, and debounced click listeners on the add and back views that call the
 * activity's onClick. The views that carry listeners are kept in fields so that unbind can remove
 * the watcher and listeners and null every reference. Unbind may run only once.
 */
package com.landetia.home.ui.key;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantAddOneActivity_ViewBinding implements Unbinder {
    private KeyAssistantAddOneActivity target;

    private View view2131296521;
    private TextWatcher view2131296521TextWatcher;
    private View view2131297047;
    private View view2131296788;

    /**
     * Uses the window's decor view as the root, so ids are searched across the activity's whole
     * view tree.
     */
    public KeyAssistantAddOneActivity_ViewBinding(KeyAssistantAddOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KeyAssistantAddOneActivity_ViewBinding(final KeyAssistantAddOneActivity target, View source) {
        this.target = target;

        View view;
        target.tv_house_num = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tv_house_num'", TextView.class);
        target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
        // A required lookup throws, naming the field and method, if the id is absent. A layout
        // without these views therefore fails when binding rather than later.
        view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edt_phone' and method 'afterTextChanged'");
        target.edt_phone = Utils.castView(view, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        view2131296521 = view;
        // Only afterTextChanged reaches the activity; the other two callbacks do nothing.
        view2131296521TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view2131296521TextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        view2131297047 = view;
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
    public void unbind() {
        KeyAssistantAddOneActivity target = this.target;
        // Target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_house_num = null;
        target.tv_house_address = null;
        target.edt_phone = null;
        target.tv_add = null;

        ((TextView) view2131296521).removeTextChangedListener(view2131296521TextWatcher);
        view2131296521TextWatcher = null;
        view2131296521 = null;
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
    }
}
