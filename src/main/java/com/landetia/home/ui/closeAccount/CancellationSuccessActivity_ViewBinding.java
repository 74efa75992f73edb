/*
 * Butter Knife binding for CancellationSuccessActivity. It has no view fields and only sends
 * clicks on btn_finish to onSettingClick. unbind removes that listener and drops the references.
 */
package com.landetia.home.ui.closeAccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class CancellationSuccessActivity_ViewBinding implements Unbinder {
  private CancellationSuccessActivity target;

  private View view7f09008d;

  public CancellationSuccessActivity_ViewBinding(CancellationSuccessActivity target) {
    // The decor view root lets the finish button be found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationSuccessActivity_ViewBinding(final CancellationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onSettingClick'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationSuccessActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listener releases the anonymous class that holds the activity.
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
  }
}
