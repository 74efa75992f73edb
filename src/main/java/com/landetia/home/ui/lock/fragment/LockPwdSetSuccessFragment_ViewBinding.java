/*
 * Binds the success dialog's views: the constructor looks up the password and count text views and
 * wires the finish view to onClick, keeping that view so unbind can detach its listener. unbind
 * clears the fields and the listener, and a second call throws because target is already null.
 */
package com.landetia.home.ui.lock.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockPwdSetSuccessFragment_ViewBinding implements Unbinder {
  private LockPwdSetSuccessFragment target;

  private View view2131297109;

  public LockPwdSetSuccessFragment_ViewBinding(final LockPwdSetSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131297109 = view;
    // The debouncing listener suppresses extra clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    final LockPwdSetSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pwd = null;
    target.tv_num = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
