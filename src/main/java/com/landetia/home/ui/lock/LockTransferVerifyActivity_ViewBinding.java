/*
 * Binds tv_phone, edt_code and tv_send of a LockTransferVerifyActivity and sends clicks on tv_send
 * and the back button to its onClick. unbind clears those fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.landetia.home.ui.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;
import com.landetia.home.view.CodeEditText;

public class LockTransferVerifyActivity_ViewBinding implements Unbinder {
  private LockTransferVerifyActivity target;

  private View view7f0903d4;

  private View view7f090214;

  public LockTransferVerifyActivity_ViewBinding(LockTransferVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockTransferVerifyActivity_ViewBinding(final LockTransferVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Looked up as CodeEditText, so a view of another type under that id makes construction fail.
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", CodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets no activity field; onClick tells it apart from tv_send by id.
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
    LockTransferVerifyActivity target = this.target;
    // unbind nulls target, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.edt_code = null;
    target.tv_send = null;

    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
