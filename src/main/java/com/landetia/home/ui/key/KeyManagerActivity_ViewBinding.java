/*
 * Binds KeyManagerActivity's RecyclerView and add button, and sends clicks on the add, back and
 * right navigation views to its onClick through debouncing listeners. unbind nulls both fields,
 * detaches all three listeners and throws if the binding was already cleared.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyManagerActivity_ViewBinding implements Unbinder {
  private KeyManagerActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View view7f090317;

  private View view7f090214;

  private View view7f090216;

  public KeyManagerActivity_ViewBinding(KeyManagerActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KeyManagerActivity_ViewBinding(final KeyManagerActivity target, View source) {
    this.target = target;

    View view;
    target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rv_users'", RecyclerView.class);
    // tv_add is both a field and a click target, so it is found once as a View and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // The right navigation view is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.navigation_bar_view_right, "method 'onClick'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_users = null;
    target.tv_add = null;

    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
