/*
 * Binds GuideActivity's recycler, enter button and line indicator by id from a source view, which
 * defaults to the decor view. The enter button is wired to the activity's onClick through a
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind nulls the fields and
 * detaches that listener.
 */
package com.landetia.home.ui.splash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;
import com.landetia.home.view.LineIndicatorView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvEnterView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    View view;
    // The button is found untyped first, so the same view can be both cast for the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onClick'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    // The raw view is kept here so unbind can still reach it after the activity's field has been
    // nulled.
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line_indicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'line_indicator'", LineIndicatorView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // target doubles as the bound flag; a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.tv_enter = null;
    target.line_indicator = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
