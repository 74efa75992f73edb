/*
 * Binds KeyDetailActivity's text and image views from a root view, and sends clicks on the edit,
 * remove and back buttons to the activity's onClick through debouncing listeners. The constructor
 * looks up every view and throws if one is missing. unbind later nulls the activity's view fields
 * and detaches the three listeners, and it may run once per binding.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private KeyDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090348;

  private View view7f0903cb;

  private View view7f090214;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public KeyDetailActivity_ViewBinding(KeyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyDetailActivity_ViewBinding(final KeyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_house_num = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tv_house_num'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The edit view is both a field and a click target. It is found as a plain View first, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_remove' and method 'onClick'");
    target.tv_remove = Utils.castView(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // The back button has no field on the activity; only its listener is bound.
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
    KeyDetailActivity target = this.target;
    // A second unbind fails here instead of working on the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_house_num = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_edit = null;
    target.tv_remove = null;
    target.iv_head = null;

    // Detaching the listeners stops the views from holding listeners that reference the activity.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
