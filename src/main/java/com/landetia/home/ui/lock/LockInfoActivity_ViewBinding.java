/*
 * Wires the back button of LockInfoActivity to its onClick through a debouncing listener that
 * ignores quick repeat taps. It keeps the button so that unbind can detach the listener and drop
 * both references.
 */
package com.landetia.home.ui.lock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

/**
 * 门锁信息
 */
public class LockInfoActivity_ViewBinding implements Unbinder {
  private LockInfoActivity target;

  private View view7f090214;

  public LockInfoActivity_ViewBinding(LockInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required back button is not found.
    this(target, target.getWindow().getDecorView());
  }

  public LockInfoActivity_ViewBinding(final LockInfoActivity target, View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
