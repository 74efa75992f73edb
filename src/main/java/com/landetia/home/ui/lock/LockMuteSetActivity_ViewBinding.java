/*
 * Binds the mute switch and the back button of LockMuteSetActivity's layout, sending the switch's
 * checked changes to onCheckedChanged and back clicks to onClick. unbind reverses this once,
 * clearing the activity's field and both listeners; a second call throws.
 */
package com.landetia.home.ui.lock;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockMuteSetActivity_ViewBinding implements Unbinder {
  private LockMuteSetActivity target;

  /**
   * Kept so unbind can remove the checked-change listener; the same switch is also stored in the
   * activity's sc_mute.
   */
  private View view2131296865;

  private View view2131296788;

  @UiThread
  public LockMuteSetActivity_ViewBinding(LockMuteSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockMuteSetActivity_ViewBinding(final LockMuteSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_mute, "field 'sc_mute' and method 'onCheckedChanged'");
    target.sc_mute = Utils.castView(view, R.id.sc_mute, "field 'sc_mute'", SwitchCompat.class);
    view2131296865 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Unlike the clicks, checked changes are not debounced and also fire for programmatic
      // setChecked calls, which is why the activity checks isPressed.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockMuteSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_mute = null;

    ((CompoundButton) view2131296865).setOnCheckedChangeListener(null);
    view2131296865 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
