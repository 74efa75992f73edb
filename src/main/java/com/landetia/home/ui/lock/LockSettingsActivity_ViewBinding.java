/*
 * Connects a LockSettingsActivity to its layout: the constructor looks up four TextView fields by
 * resource id and routes clicks on six views to the activity's single onClick, and unbind undoes
 * both. Each clickable view is kept in its own field so that unbind can detach the listener set on
 * it. unbind works once: it nulls target, so a second call finds null and throws
 * IllegalStateException.
 */
package com.landetia.home.ui.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Receives the bound views and clicks; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LockSettingsActivity target;

  /**
   * Clickable views are held only so unbind can clear their listeners; of the six, only tv_remarks
   * is also assigned to an activity field.
   */
  private View view7f0903c9;

  private View view7f090214;

  private View view7f090397;

  private View view7f090394;

  private View view7f090383;

  private View view7f09038f;

  public LockSettingsActivity_ViewBinding(LockSettingsActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LockSettingsActivity_ViewBinding(final LockSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_lockId = Utils.findRequiredViewAsType(source, R.id.tv_lockId, "field 'tv_lockId'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // If the id is missing, findRequiredView throws an exception naming the field and method, so a
    // layout without tv_remarks fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onClick'");
    target.tv_remarks = Utils.castView(view, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    view7f0903c9 = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_lock_reset_title = Utils.findRequiredViewAsType(source, R.id.tv_lock_reset_title, "field 'tv_lock_reset_title'", TextView.class);
    // The back button gets no activity field, only a click route into the same onClick, so onClick
    // has to tell views apart by id.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_reset, "method 'onClick'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_read, "method 'onClick'");
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_mute, "method 'onClick'");
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_pwd, "method 'onClick'");
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockSettingsActivity target = this.target;
    // Copying target to a local lets the field be nulled before the activity's views are cleared
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lockId = null;
    target.tv_address = null;
    target.tv_remarks = null;
    target.tv_lock_reset_title = null;

    // Removing each listener before dropping the view stops the views from holding the anonymous
    // listeners, which reference the activity.
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
  }
}
