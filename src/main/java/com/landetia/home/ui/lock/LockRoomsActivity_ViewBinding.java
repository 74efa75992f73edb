/*
 * Binds LockRoomsActivity's views from a root view: each required view is looked up by id, cast to
 * its field's type and assigned. Click and checked-change listeners forward to the activity's
 * onClick and onCheckedChanged. The four View fields keep the views that have listeners so unbind
 * can detach them. unbind clears every field and listener once and throws if called again.
 */
package com.landetia.home.ui.lock;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockRoomsActivity_ViewBinding implements Unbinder {
  private LockRoomsActivity target;

  private View view7f09010d;

  private View view7f0900a1;

  private View view7f090091;

  private View view7f090214;

  @UiThread
  public LockRoomsActivity_ViewBinding(LockRoomsActivity target) {
    // With only the activity, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockRoomsActivity_ViewBinding(final LockRoomsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw when the id is absent or of another type, naming the
    // field in the message, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onClick'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    view7f09010d = view;
    // The debouncing listener drops extra clicks until it re-enables, so a double tap does not
    // open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onCheckedChanged'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view7f0900a1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_ok, "field 'btnSubmit'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The back button gets a listener but no field.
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
  @CallSuper
  public void unbind() {
    LockRoomsActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvRooms = null;
    target.cbAll = null;
    target.btnSubmit = null;
    target.linearLayout = null;

    // Detaching listeners stops the views from holding the anonymous listeners and, through them,
    // the activity.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    ((CompoundButton) view7f0900a1).setOnCheckedChangeListener(null);
    view7f0900a1 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
