/*
 * Connects AgreementFragment to its inflated layout. The constructor looks up the detail text view
 * and the two buttons. It stores the text view in the fragment and wires each button to the
 * fragment's click method through a debouncing listener. unbind reverses this by clearing the
 * field and both listeners, and it may run only once.
 */
package com.landetia.home.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class AgreementFragment_ViewBinding implements Unbinder {
    private AgreementFragment target;

    private View view7f090086;
    private View view7f09008c;

    public AgreementFragment_ViewBinding(AgreementFragment target, View source) {
        this.target = target;

        View view;
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClickAgree'");
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgree();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_disagree, "method 'onClickDisagree'");
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDisagree();
            }
        });
    }

    @Override
    public void unbind() {
        AgreementFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_detail = null;

        // The button views are kept in fields only so that their listeners can be removed here.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
    }
}
