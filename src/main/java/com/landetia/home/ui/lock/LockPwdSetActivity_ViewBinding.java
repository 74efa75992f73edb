/*
 * Binds LockPwdSetActivity's password list into rv_pwd and routes clicks on the back and add
 * buttons to onClick. unbind undoes both and throws if it is called a second time.
 */
package com.landetia.home.ui.lock;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockPwdSetActivity_ViewBinding implements Unbinder {
  private LockPwdSetActivity target;

  private View view2131296788;

  private View view2131296402;

  @UiThread
  public LockPwdSetActivity_ViewBinding(LockPwdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPwdSetActivity_ViewBinding(final LockPwdSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no rv_pwd RecyclerView, before any listener is set.
    target.rv_pwd = Utils.findRequiredViewAsType(source, R.id.rv_pwd, "field 'rv_pwd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity also finds the add button by id to toggle its visibility; here it only gets the
    // debounced click listener.
    view = Utils.findRequiredView(source, R.id.btn_pwd_add, "method 'onClick'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockPwdSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pwd = null;

    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
