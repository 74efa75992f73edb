/*
 * Binds the activity's views by id and wires both clickable views to
 * AuthenticateResultActivity.onClick through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. The constructor and unbind are paired: the constructor stores the target and the
 * two clicked views, and unbind clears them so the activity's view references are released.
 */
package com.landetia.home.ui.authenticate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class AuthenticateResultActivity_ViewBinding implements Unbinder {
  private AuthenticateResultActivity target;

  /**
   * Holds the btn_next view so unbind can remove its listener; view2131296788 does the same for
   * the back button.
   */
  private View view2131296400;

  private View view2131296788;

  public AuthenticateResultActivity_ViewBinding(AuthenticateResultActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateResultActivity_ViewBinding(final AuthenticateResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_result_tips = Utils.findRequiredViewAsType(source, R.id.tv_result_tips, "field 'tv_result_tips'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // Utils.findRequiredView throws if the id is absent from the view tree, so every bound id must
    // exist in the layout the activity shows.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticateResultActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_result = null;
    target.tv_result_tips = null;
    target.iv_result = null;
    target.btn_next = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
