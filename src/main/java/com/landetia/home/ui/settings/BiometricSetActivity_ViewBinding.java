/*
 * Wires a BiometricSetActivity to its layout. The constructor finds the agreement text, the
 * agreement checkbox and the fingerprint switch by id and stores them in the activity's fields. It
 * also attaches listeners that forward checked changes and back-button clicks to the activity's
 * handler methods. Views that carry listeners are also kept in private fields, so that unbind,
 * which may run only once, can detach those listeners after it clears the activity's fields.
 */
package com.landetia.home.ui.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class BiometricSetActivity_ViewBinding implements Unbinder {
  private BiometricSetActivity target;

  private View view7f09009f;

  private View view7f090274;

  private View view7f090214;

  public BiometricSetActivity_ViewBinding(BiometricSetActivity target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BiometricSetActivity_ViewBinding(final BiometricSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cb_agree' and method 'onAgreeCheckedChanged'");
    target.cb_agree = Utils.castView(view, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // Kept here because unbind nulls the activity's field before it detaches this view's listener.
    view7f09009f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgreeCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_fingerprint, "field 'sc_fingerprint' and method 'onCheckedChanged'");
    target.sc_fingerprint = Utils.castView(view, R.id.sc_fingerprint, "field 'sc_fingerprint'", SwitchCompat.class);
    view7f090274 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The back button is looked up only for its click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090214 = view;
    // The debounced listener keeps rapid repeated taps from calling onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiometricSetActivity target = this.target;
    // The first call nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agreement = null;
    target.cb_agree = null;
    target.sc_fingerprint = null;

    ((CompoundButton) view7f09009f).setOnCheckedChangeListener(null);
    view7f09009f = null;
    ((CompoundButton) view7f090274).setOnCheckedChangeListener(null);
    view7f090274 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
