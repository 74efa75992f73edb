/*
 * Connects KeyAssistantRoomsExActivity to its layout with ButterKnife. The constructor fills
 * btn_ok, tl_assistant_room and vp_assistant_room from the view tree. It sends clicks on btn_ok
 * and on the back button to the activity's onClick. unbind nulls those fields and removes both
 * click listeners, and may run only once.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landetia.home.R;

public class KeyAssistantRoomsExActivity_ViewBinding implements Unbinder {
  private KeyAssistantRoomsExActivity target;

  /**
   * The views are kept here because unbind must clear their listeners after the activity fields
   * are nulled.
   */
  private View btnOkView;

  private View backButtonView;

  @UiThread
  public KeyAssistantRoomsExActivity_ViewBinding(KeyAssistantRoomsExActivity target) {
    // Searches from the decor view, so the ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyAssistantRoomsExActivity_ViewBinding(final KeyAssistantRoomsExActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing views throw right away; the description string only words that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // The debouncing listener lets only one of several rapid clicks through, so one tap starts one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tl_assistant_room = Utils.findRequiredViewAsType(source, R.id.tl_assistant_room, "field 'tl_assistant_room'", TabLayout.class);
    target.vp_assistant_room = Utils.findRequiredViewAsType(source, R.id.vp_assistant_room, "field 'vp_assistant_room'", ViewPager.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyAssistantRoomsExActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;
    target.tl_assistant_room = null;
    target.vp_assistant_room = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
