/*
 * Connects MyFragment to its inflated layout. The constructor finds each required view in source,
 * stores ten of them in the fragment's fields, and sets a listener on seventeen clickable views
 * that all forward to MyFragment.onClick. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may run only once, and afterwards
 * the fragment's view fields read as null.
 */
package com.landetia.home.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.landetia.home.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Each of these fields holds one clicked view so that unbind can remove its listener. Nothing
   * else reads them.
   */
  private View view7f090174;

  private View view7f09016a;

  private View view7f09017e;

  private View view7f0901c1;

  private View view7f0901bc;

  private View view7f0901be;

  private View view7f0901b5;

  private View view7f0901ae;

  private View view7f0901a4;

  private View view7f0901a6;

  private View view7f09034e;

  private View view7f0901aa;

  private View view7f0901af;

  private View view7f0901c7;

  private View view7f0901ca;

  private View view7f0901a9;

  private View view7f0901cd;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every view that is both looked up and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class. A layout change that drops or retypes one of these views therefore fails here, at
    // bind time.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // iv_news is both a field and a click target. It is found once as a plain View, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'iv_news' and method 'onClick'");
    target.iv_news = Utils.castView(view, R.id.iv_news, "field 'iv_news'", ImageView.class);
    view7f090174 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick passes
    // the tapped view on so that onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_head follows the same pattern as iv_news. A tap on the avatar opens the head settings
    // screen through onClick.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ShapeableImageView.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six are display-only views with no listener, so this object does not keep them.
    target.iv_bill_notice = Utils.findRequiredViewAsType(source, R.id.iv_bill_notice, "field 'iv_bill_notice'", ImageView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tv_fingerprint = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint, "field 'tv_fingerprint'", TextView.class);
    target.iv_payment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'iv_payment'", ImageView.class);
    // The remaining fifteen views only receive a listener. Their description string names only the
    // method, because no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onClick'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onClick'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotline, "method 'onClick'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bills, "method 'onClick'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_exit gets the same forwarding listener. The logout confirmation lives in onClick, not
    // here.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClick'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Taps on ll_biometric open BiometricSetActivity through onClick. refreshBiometric then
    // updates tv_fingerprint when the fragment resumes.
    view = Utils.findRequiredView(source, R.id.ll_biometric, "method 'onClick'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payee, "method 'onClick'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onClick'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assistant, "method 'onClick'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onClick'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer refers to the old view hierarchy.
    target.tv_phone = null;
    target.tv_name = null;
    target.iv_news = null;
    target.iv_head = null;
    target.iv_bill_notice = null;
    target.tv_version = null;
    target.tv_user_name = null;
    target.tv_auth = null;
    target.tv_fingerprint = null;
    target.iv_payment = null;

    // Removes each stored listener, since each one holds the fragment, and then drops the view
    // reference. The order matches the constructor.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
