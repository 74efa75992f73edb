/*
 * Links the activity's annotated fields and handlers to views in a layout. The constructor looks
 * up each view by id, stores it in the matching field, and attaches listeners: clicks on
 * tv_recover and the back button go to onClick through a debouncing listener, and changes to
 * cb_all go to onCheckedChanged. unbind reverses all of this.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyRecoverActivity_ViewBinding implements Unbinder {
  private KeyRecoverActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target fields
   * are cleared.
   */
  private View view7f0903c7;

  private View view7f0900a1;

  private View view7f090214;

  public KeyRecoverActivity_ViewBinding(KeyRecoverActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public KeyRecoverActivity_ViewBinding(final KeyRecoverActivity target, View source) {
    this.target = target;

    View view;
    target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rv_users'", RecyclerView.class);
    // A required lookup fails at once if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_recover, "field 'tv_recover' and method 'onClick'");
    target.tv_recover = Utils.castView(view, R.id.tv_recover, "field 'tv_recover'", TextView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onCheckedChanged'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", AppCompatCheckBox.class);
    view7f0900a1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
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
    KeyRecoverActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_users = null;
    target.tv_recover = null;
    target.tv_total = null;
    target.cb_all = null;

    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    ((CompoundButton) view7f0900a1).setOnCheckedChangeListener(null);
    view7f0900a1 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
