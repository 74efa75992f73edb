/*
 * Binds AuthenticationActivity's two labels and badge image, and routes taps on the back button
 * and the verify button to its onClick. Each clickable view is kept in a field and given a
 * DebouncingOnClickListener that forwards to target.onClick. The one-argument constructor searches
 * the window's decor view. unbind clears the fields and listeners and throws if run a second time.
 */
package com.landetia.home.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View view2131296788;

  private View view2131297059;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three lookups also casts, so every id must belong to the declared widget type or
    // binding fails.
    target.tv_id_num = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tv_id_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_auth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'iv_auth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
    view2131297059 = view;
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
    // The local copy lets the activity's three view fields be cleared after this.target is set to
    // null.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_id_num = null;
    target.tv_name = null;
    target.iv_auth = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
