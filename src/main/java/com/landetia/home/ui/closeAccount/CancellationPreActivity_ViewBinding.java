/*
 * Butter Knife binding for CancellationPreActivity. The constructor stores the regulation
 * RecyclerView in the activity's rvRegulation field and sends clicks on the back button and the
 * next button to the activity's single onClick. The two view fields keep those buttons so that
 * unbind can remove their listeners. Build the binding after the content view is set, and call
 * unbind no more than once.
 */
package com.landetia.home.ui.closeAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class CancellationPreActivity_ViewBinding implements Unbinder {
  private CancellationPreActivity target;

  private View view7f090214;

  private View view7f090090;

  public CancellationPreActivity_ViewBinding(CancellationPreActivity target) {
    // The window's decor view is the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationPreActivity_ViewBinding(final CancellationPreActivity target, View source) {
    this.target = target;

    View view;
    target.rvRegulation = Utils.findRequiredViewAsType(source, R.id.rv_regulation, "field 'rvRegulation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090214 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationPreActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegulation = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
