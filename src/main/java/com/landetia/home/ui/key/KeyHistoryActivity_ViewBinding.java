/*
 * Binds KeyHistoryActivity's RecyclerView and sends back-button clicks to its onClick through a
 * debouncing listener. unbind clears the field and the listener, and throws if called twice.
 */
package com.landetia.home.ui.key;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyHistoryActivity_ViewBinding implements Unbinder {
  private KeyHistoryActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view7f090214;

  public KeyHistoryActivity_ViewBinding(KeyHistoryActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KeyHistoryActivity_ViewBinding(final KeyHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rv_users'", RecyclerView.class);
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
    KeyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_users = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
