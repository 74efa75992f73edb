/*
 * Connects KeyTypeChooseActivity's five tappable views (the back button and the common, temporary,
 * Bluetooth-key and assistant entries) to its single onClick through ButterKnife's debouncing
 * listeners. Each view is kept in a field only so that unbind can detach its listener; no activity
 * fields are assigned. unbind may run once, and a second call throws.
 */
package com.landetia.home.ui.key;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyTypeChooseActivity_ViewBinding implements Unbinder {
  private KeyTypeChooseActivity target;

  private View view7f0802cc;

  private View view7f080119;

  private View view7f080154;

  private View view7f080118;

  private View view7f080116;

  /**
   * Uses the decor view as the search root, so the views are looked up across the whole window.
   */
  public KeyTypeChooseActivity_ViewBinding(KeyTypeChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyTypeChooseActivity_ViewBinding(final KeyTypeChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with a message naming onClick if the id is missing from the
    // layout, so every id must exist, even for entries the activity later hides.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_common, "method 'onClick'");
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_temporary, "method 'onClick'");
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blekey, "method 'onClick'");
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_assistant, "method 'onClick'");
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; target is cleared first so that a repeated call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means the view no longer holds the anonymous listener and the
    // activity it captures.
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
  }
}
