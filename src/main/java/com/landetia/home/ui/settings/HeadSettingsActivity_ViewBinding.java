/*
 * Binds a HeadSettingsActivity to its layout. The constructor finds the grid RecyclerView and the
 * confirm button and assigns them to the activity's fields. It routes clicks on the confirm and
 * back buttons to the activity's single onClick, which tells them apart by view id. unbind clears
 * those fields, detaches both listeners and may be called only once.
 */
package com.landetia.home.ui.settings;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class HeadSettingsActivity_ViewBinding implements Unbinder {
  private HeadSettingsActivity target;

  private View view7f09008b;

  private View view7f090214;

  public HeadSettingsActivity_ViewBinding(HeadSettingsActivity target) {
    // Searching from the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public HeadSettingsActivity_ViewBinding(final HeadSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.rv_heads = Utils.findRequiredViewAsType(source, R.id.rv_heads, "field 'rv_heads'", RecyclerView.class);
    // The confirm button is both assigned to a field and given a click listener, so the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    HeadSettingsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_heads = null;
    target.btn_confirm = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
