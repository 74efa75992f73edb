/*
 * Butter Knife binding for FingerprintLoginActivity. The constructor finds tv_phone and the two
 * clickable views in the given root. It routes both clicks through a debouncing listener to the
 * activity's onClick, which tells them apart by id. unbind() undoes all of this once; the two view
 * fields are kept only so their listeners can be cleared.
 */
package com.landetia.home.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class FingerprintLoginActivity_ViewBinding implements Unbinder {
  private FingerprintLoginActivity target;

  private View view7f090314;

  private View view7f090171;

  @UiThread
  public FingerprintLoginActivity_ViewBinding(FingerprintLoginActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintLoginActivity_ViewBinding(final FingerprintLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fingerprint, "method 'onClick'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FingerprintLoginActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;

    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
