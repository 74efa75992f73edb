/*
 * Connects KeyAssistantAddActivity to its layout. The binding finds the phone container and three
 * clickable text views, assigns them to the activity's fields, and routes their clicks and the
 * back button's click to onClick. Required lookups throw, naming the field or method, when an id
 * is missing or a view has the wrong type. unbind clears the fields and every listener once; a
 * second call throws.
 */
package com.landetia.home.ui.key;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantAddActivity_ViewBinding implements Unbinder {
  private KeyAssistantAddActivity target;

  /**
   * These four fields each keep one clickable view (add-phone, rooms, submit, back, in that order)
   * so unbind can remove its listener.
   */
  private View view7f090402;

  private View view7f090438;

  private View view7f0903fb;

  private View view7f090314;

  @UiThread
  public KeyAssistantAddActivity_ViewBinding(KeyAssistantAddActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyAssistantAddActivity_ViewBinding(final KeyAssistantAddActivity target, View source) {
    this.target = target;

    View view;
    target.ll_phones = Utils.findRequiredViewAsType(source, R.id.ll_phones, "field 'll_phones'", LinearLayout.class);
    // findRequiredView and then castView: a missing id or a view of another type throws with this
    // text.
    view = Utils.findRequiredView(source, R.id.tv_add_phone, "field 'tv_add_phone' and method 'onClick'");
    target.tv_add_phone = Utils.castView(view, R.id.tv_add_phone, "field 'tv_add_phone'", TextView.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rooms, "field 'tv_rooms' and method 'onClick'");
    target.tv_rooms = Utils.castView(view, R.id.tv_rooms, "field 'tv_rooms'", TextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyAssistantAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.ll_phones = null;
    target.tv_add_phone = null;
    target.tv_rooms = null;
    target.tv_add = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
