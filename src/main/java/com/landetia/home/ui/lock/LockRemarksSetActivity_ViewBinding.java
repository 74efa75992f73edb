/*
 * ButterKnife binding for the remark screen. It assigns the remark field, the tips counter and the
 * right navigation view to the activity. It forwards remark edits to afterTextChanged and routes
 * the right navigation view and the back button to onClick. The stored views and watcher let
 * unbind detach the listeners and clear the activity's view references.
 */
package com.landetia.home.ui.lock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockRemarksSetActivity_ViewBinding implements Unbinder {
  private LockRemarksSetActivity target;

  /**
   * Remark field, kept so unbind can remove its watcher.
   */
  private View view7f09010b;

  private TextWatcher view7f09010bTextWatcher;

  private View view7f090216;

  private View view7f090214;

  /**
   * Uses the window's decor view as the root for finding views.
   */
  public LockRemarksSetActivity_ViewBinding(LockRemarksSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockRemarksSetActivity_ViewBinding(final LockRemarksSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.edt_remarks, "field 'edt_remarks' and method 'afterTextChanged'");
    target.edt_remarks = Utils.castView(view, R.id.edt_remarks, "field 'edt_remarks'", EditText.class);
    view7f09010b = view;
    // Only the after-change callback is forwarded, and it drives the counter and the save state.
    view7f09010bTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f09010bTextWatcher);
    // The tips view has no listener and is only cast and assigned.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_view_right, "field 'navigation_bar_view_right' and method 'onClick'");
    target.navigation_bar_view_right = Utils.castView(view, R.id.navigation_bar_view_right, "field 'navigation_bar_view_right'", TextView.class);
    view7f090216 = view;
    // Debounced clicks keep a rapid double tap from running the save branch a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for clicks and has no field in the activity.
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
    LockRemarksSetActivity target = this.target;
    // A second unbind call is an error because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_remarks = null;
    target.tv_tips = null;
    target.navigation_bar_view_right = null;

    ((TextView) view7f09010b).removeTextChangedListener(view7f09010bTextWatcher);
    view7f09010bTextWatcher = null;
    view7f09010b = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
