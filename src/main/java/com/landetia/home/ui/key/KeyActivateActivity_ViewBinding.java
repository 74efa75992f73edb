/*
 * Connects KeyActivateActivity to its layout. The binding looks up the list view and the back
 * button under the given root, stores the list in the activity field, and routes back-button
 * clicks to onClick. A lookup fails with an exception naming the field or method if the id is
 * missing. unbind undoes all of this, and only once.
 */
package com.landetia.home.ui.key;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyActivateActivity_ViewBinding implements Unbinder {
  private KeyActivateActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view7f090314;

  @UiThread
  public KeyActivateActivity_ViewBinding(KeyActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyActivateActivity_ViewBinding(final KeyActivateActivity target, View source) {
    this.target = target;

    View view;
    target.rv_activate = Utils.findRequiredViewAsType(source, R.id.rv_activate, "field 'rv_activate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090314 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.rv_activate = null;

    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
