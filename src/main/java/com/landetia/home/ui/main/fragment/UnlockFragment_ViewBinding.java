/*
 * Binds UnlockFragment's two LottieAnimationView fields to views in source. Construction fails if
 * either id is missing or the view is of another type. unbind nulls both fields.
 */
package com.landetia.home.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landetia.home.R;

public class UnlockFragment_ViewBinding implements Unbinder {
  private UnlockFragment target;

  public UnlockFragment_ViewBinding(UnlockFragment target, View source) {
    this.target = target;

    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    target.animation_view_finish = Utils.findRequiredViewAsType(source, R.id.animation_view_finish, "field 'animation_view_finish'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    UnlockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what makes the check above reject a second call with
    // IllegalStateException.
    this.target = null;

    target.animation_view = null;
    target.animation_view_finish = null;
  }
}
