/*
 * Wires BindBleKeyActivity's views by id. It assigns the view fields, attaches text watchers that
 * forward afterTextChanged, and attaches debouncing click listeners that forward to onClick or to
 * the target's handlers. Every view and watcher it touches is kept so unbind can detach exactly
 * those listeners and clear the target's fields.
 */
package com.landetia.home.ui.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class BindBleKeyActivity_ViewBinding implements Unbinder {
  private BindBleKeyActivity target;

  /**
   * Each view is stored next to its watcher so unbind can remove that exact watcher instance.
   */
  private View tvBleNumView;
  private TextWatcher tvBleNumWatcher;
  private View tvExpireTimeView;
  private TextWatcher tvExpireTimeWatcher;
  private View btnAddView;
  private View navBackView;
  private View tvBleSearchView;

  /**
   * Uses the window's decor view as root, so ids are looked up across the whole activity layout.
   */
  public BindBleKeyActivity_ViewBinding(BindBleKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBleKeyActivity_ViewBinding(final BindBleKeyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method bound to it, for that failure's message.
    view = Utils.findRequiredView(source, R.id.tv_ble_num, "field 'tv_ble_num' and method 'afterTextChanged'");
    target.tv_ble_num = Utils.castView(view, R.id.tv_ble_num, "field 'tv_ble_num'", TextView.class);
    tvBleNumView = view;
    // Only afterTextChanged forwards. The key-name and expiry fields share the same target method,
    // so editing either re-checks the add button.
    tvBleNumWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(tvBleNumWatcher);
    view = Utils.findRequiredView(source, R.id.tv_expire_time, "field 'tv_expire_time', method 'onClick', and method 'afterTextChanged'");
    target.tv_expire_time = Utils.castView(view, R.id.tv_expire_time, "field 'tv_expire_time'", TextView.class);
    tvExpireTimeView = view;
    // The expiry field gets both a click listener, which opens the picker, and a text watcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvExpireTimeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(tvExpireTimeWatcher);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    // A DebouncingOnClickListener filters rapid repeated clicks, so a double tap on add does not
    // start the same stage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and search views are bound only for clicks and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ble_search, "method 'onClick'");
    tvBleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second unbind throws. target is cleared first, then fields are nulled and each stored
   * listener is removed from its view.
   */
  @Override
  public void unbind() {
    BindBleKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ble_num = null;
    target.tv_expire_time = null;
    target.btn_add = null;

    ((TextView) tvBleNumView).removeTextChangedListener(tvBleNumWatcher);
    tvBleNumWatcher = null;
    tvBleNumView = null;
    tvExpireTimeView.setOnClickListener(null);
    ((TextView) tvExpireTimeView).removeTextChangedListener(tvExpireTimeWatcher);
    tvExpireTimeWatcher = null;
    tvExpireTimeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    tvBleSearchView.setOnClickListener(null);
    tvBleSearchView = null;
  }
}
