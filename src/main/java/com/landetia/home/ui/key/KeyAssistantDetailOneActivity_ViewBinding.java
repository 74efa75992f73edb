/*
 * Wires a detail activity's views by finding the name and phone text views under a root view and
 * sending clicks on the back button and the delete view to the activity's onClick. The constructor
 * does all lookups and listener setup. unbind reverses it and may run only once.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantDetailOneActivity_ViewBinding implements Unbinder {
  private KeyAssistantDetailOneActivity target;

  private View navigationBarBtnBackView;

  private View tvDeleteView;

  public KeyAssistantDetailOneActivity_ViewBinding(KeyAssistantDetailOneActivity target) {
    // The one-argument form searches the whole window decor view, so the ids must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public KeyAssistantDetailOneActivity_ViewBinding(final KeyAssistantDetailOneActivity target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    navigationBarBtnBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyAssistantDetailOneActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;

    navigationBarBtnBackView.setOnClickListener(null);
    navigationBarBtnBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
