/*
 * Binds the tips_view field of LockSetFragment from the inflated layout and clears it on unbind;
 * unbinding twice throws because target is nulled on the first call.
 */
package com.landetia.home.ui.lock.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetia.home.R;
import com.landetia.home.view.dialog.TipsView;

public class LockSetFragment_ViewBinding implements Unbinder {
  private LockSetFragment target;

  public LockSetFragment_ViewBinding(LockSetFragment target, View source) {
    this.target = target;

    // Throws if the layout has no tips view of that type.
    target.tips_view = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tips_view'", TipsView.class);
  }

  @Override
  public void unbind() {
    LockSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_view = null;
  }
}
