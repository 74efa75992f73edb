/*
 * ButterKnife binding for HomeFragment. The constructor finds each required view in the source
 * layout, assigns it to the fragment's fields, and attaches debouncing click listeners. The lock
 * remark, all-users, lock settings, key activate and bill views go to onClick, and the category,
 * search and add icons go to onTopClick. unbind clears these fields and listeners so the fragment
 * no longer holds the views. It may run only once after construction, because a second call
 * throws.
 */
package com.landetia.home.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landetia.home.R;
import com.landetia.home.view.AdRefreshHeader;
import com.landetia.home.view.ArcImageView;
import com.landetia.home.view.CircleIndicatorView;
import com.landetia.home.view.LineArrowView;
import com.landetia.home.view.MyNestedScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each field of this form keeps one view that received a click listener, so that unbind can
   * detach that listener later.
   */
  private View view7f090395;

  private View view7f0903f9;

  private View view7f0901c0;

  private View view7f090184;

  private View view7f0901bf;

  private View view7f090160;

  private View view7f09017c;

  private View view7f09015a;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found, stored in its field, and then given a
    // listener.
    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from source or,
    // for the AsType form, if the view has a different type.
    target.circleIndicatorView = Utils.findRequiredViewAsType(source, R.id.circleIndicatorView, "field 'circleIndicatorView'", CircleIndicatorView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", MyNestedScrollView.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.ll_bg_top = Utils.findRequiredView(source, R.id.ll_bg_top, "field 'll_bg_top'");
    target.lineArrowView = Utils.findRequiredViewAsType(source, R.id.line_arrow, "field 'lineArrowView'", LineArrowView.class);
    target.tv_lockId = Utils.findRequiredViewAsType(source, R.id.tv_lockId, "field 'tv_lockId'", TextView.class);
    // tv_lock_remark is both a bound field and a click target, so it is found untyped once, cast
    // into the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_lock_remark, "field 'tv_lock_remark' and method 'onClick'");
    target.tv_lock_remark = Utils.castView(view, R.id.tv_lock_remark, "field 'tv_lock_remark'", TextView.class);
    view7f090395 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lock_address = Utils.findRequiredViewAsType(source, R.id.tv_lock_address, "field 'tv_lock_address'", TextView.class);
    target.iv_bill_notice = Utils.findRequiredViewAsType(source, R.id.iv_bill_notice, "field 'iv_bill_notice'", ImageView.class);
    target.rv_shortcut = Utils.findRequiredViewAsType(source, R.id.rv_shortcut, "field 'rv_shortcut'", RecyclerView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.srl_ad = Utils.findRequiredViewAsType(source, R.id.srl_ad, "field 'srl_ad'", SmartRefreshLayout.class);
    target.rh_ad = Utils.findRequiredViewAsType(source, R.id.rh_ad, "field 'rh_ad'", AdRefreshHeader.class);
    target.iv_header_ad = Utils.findRequiredViewAsType(source, R.id.iv_header_ad, "field 'iv_header_ad'", ArcImageView.class);
    target.cl_top_bar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'cl_top_bar'", ConstraintLayout.class);
    target.rv_key = Utils.findRequiredViewAsType(source, R.id.rv_key, "field 'rv_key'", RecyclerView.class);
    target.rl_users = Utils.findRequiredViewAsType(source, R.id.rl_users, "field 'rl_users'", RelativeLayout.class);
    // tv_user_all is only a click target, so no fragment field receives it, and the listener field
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_user_all, "method 'onClick'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock_settings, "method 'onClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_activate, "method 'onClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock_bill, "method 'onClick'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three top-bar icons share onTopClick, which receives the clicked view so it can tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.iv_category, "method 'onTopClick'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onTopClick'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onTopClick'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the binding's own reference can be cleared before the fragment's fields
    // are.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the old view tree be collected while the fragment object lives on.
    target.circleIndicatorView = null;
    target.nestedScrollView = null;
    target.view_bg = null;
    target.ll_bg_top = null;
    target.lineArrowView = null;
    target.tv_lockId = null;
    target.tv_lock_remark = null;
    target.tv_lock_address = null;
    target.iv_bill_notice = null;
    target.rv_shortcut = null;
    target.rv_user = null;
    target.srl_ad = null;
    target.rh_ad = null;
    target.iv_header_ad = null;
    target.cl_top_bar = null;
    target.rv_key = null;
    target.rl_users = null;

    // Each listener is removed before its view reference is dropped, because every anonymous
    // listener captures the fragment as target.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
