/*
 * Connects CancellationNoticeActivity's button, web container and title fields to its layout, and
 * routes clicks on the cancellation and back buttons to onClick. A lookup fails with an error
 * naming the field or method if an id is missing or has the wrong type. Views with listeners are
 * kept so unbind can detach them. unbind clears the three fields and both listeners, and throws
 * IllegalStateException if called twice.
 */
package com.landetia.home.ui.closeAccount;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class CancellationNoticeActivity_ViewBinding implements Unbinder {
  private CancellationNoticeActivity target;

  private View cancellationView;
  private View backView;

  public CancellationNoticeActivity_ViewBinding(CancellationNoticeActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationNoticeActivity_ViewBinding(CancellationNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancellation, "field 'btnCancellation' and method 'onClick'");
    target.btnCancellation = Utils.castView(view, R.id.btn_cancellation, "field 'btnCancellation'", Button.class);
    cancellationView = view;
    // Clicks are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.navigation_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.navigation_bar_tv_title, "field 'navigation_bar_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancellation = null;
    target.ll_web = null;
    target.navigation_bar_tv_title = null;

    cancellationView.setOnClickListener(null);
    cancellationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
