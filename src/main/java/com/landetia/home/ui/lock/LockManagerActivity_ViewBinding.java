/*
 * Binds views of LockManagerActivity's layout into the activity's fields and routes clicks on five
 * views to its single onClick method, through Butter Knife's Unbinder contract. The constructor
 * finds each view by id and keeps every view that gets a listener in a private field. unbind later
 * clears both the activity's fields and those listeners. Binding must happen on the UI thread
 * after the layout is set, and unbind runs once, before the views go away.
 */
package com.landetia.home.ui.lock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which makes a second unbind throw.
   */
  private LockManagerActivity target;

  /**
   * Each of these five fields keeps a view whose click listener is set in the constructor, so
   * unbind can detach it.
   */
  private View view2131296788;

  private View view2131297007;

  private View view2131297017;

  private View view2131297240;

  private View view2131296869;

  @UiThread
  public LockManagerActivity_ViewBinding(LockManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockManagerActivity_ViewBinding(final LockManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails here at bind time.
    target.tv_lockId = Utils.findRequiredViewAsType(source, R.id.tv_lockId, "field 'tv_lockId'", TextView.class);
    // tv_lock_remark is both a field and a click source, so it is found once, cast into the field,
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_lock_remark, "field 'tv_lock_remark' and method 'onClick'");
    target.tv_lock_remark = Utils.castView(view, R.id.tv_lock_remark, "field 'tv_lock_remark'", TextView.class);
    view2131297007 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's frame has
    // been posted, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_lock_address = Utils.findRequiredViewAsType(source, R.id.tv_lock_address, "field 'tv_lock_address'", TextView.class);
    target.rv_shortcut = Utils.findRequiredViewAsType(source, R.id.rv_shortcut, "field 'rv_shortcut'", RecyclerView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.rl_users = Utils.findRequiredViewAsType(source, R.id.rl_users, "field 'rl_users'", RelativeLayout.class);
    // The back button and the views below have no field on the activity; only their listener is
    // set, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_all, "method 'onClick'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_more, "method 'onClick'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock_bill, "method 'onClick'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockManagerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lockId = null;
    target.tv_lock_remark = null;
    target.tv_lock_address = null;
    target.rv_shortcut = null;
    target.rv_user = null;
    target.rl_users = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
