/*
 * ButterKnife binding for MainActivity's three tab views. The constructor finds each view by id,
 * casts it to LottieAnimationView, stores it in the activity field and routes its clicks to
 * MainActivity.onClick. It keeps each view in a view7f field so that unbind can clear the activity
 * fields and remove the listeners.
 */
package com.landetia.home.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landetia.home.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090189;

  private View view7f090188;

  private View view7f09018a;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so all three tabs must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.lav_life, "field 'lav_life' and method 'onClick'");
    target.lav_life = Utils.castView(view, R.id.lav_life, "field 'lav_life'", LottieAnimationView.class);
    view7f090189 = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, then
    // forwards to onClick, so all three tabs share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lav_home, "field 'lav_home' and method 'onClick'");
    target.lav_home = Utils.castView(view, R.id.lav_home, "field 'lav_home'", LottieAnimationView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lav_mine, "field 'lav_mine' and method 'onClick'");
    target.lav_mine = Utils.castView(view, R.id.lav_mine, "field 'lav_mine'", LottieAnimationView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lav_life = null;
    target.lav_home = null;
    target.lav_mine = null;

    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
  }
}
