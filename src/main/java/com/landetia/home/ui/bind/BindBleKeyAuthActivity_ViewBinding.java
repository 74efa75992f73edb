/*
 * Wires BindBleKeyAuthActivity's views by id. It assigns the two input fields and the button, and
 * adds watchers that forward afterTextChanged. Debouncing click listeners call authenticate or
 * onClick. The views and watchers it uses are kept so unbind can remove those listeners and clear
 * the activity's fields.
 */
package com.landetia.home.ui.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class BindBleKeyAuthActivity_ViewBinding implements Unbinder {
  private BindBleKeyAuthActivity target;

  /**
   * Each view is kept next to its watcher so unbind removes that exact instance.
   */
  private View edtNameView;
  private TextWatcher edtNameWatcher;
  private View edtIdNumView;
  private TextWatcher edtIdNumWatcher;
  private View btnAuthenticateView;
  private View navBackView;

  /**
   * Looks up ids under the window's decor view, covering the whole activity layout.
   */
  public BindBleKeyAuthActivity_ViewBinding(BindBleKeyAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBleKeyAuthActivity_ViewBinding(final BindBleKeyAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the string names what is bound to it, for
    // that failure's message.
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edt_name' and method 'afterTextChanged'");
    target.edt_name = Utils.castView(view, R.id.edt_name, "field 'edt_name'", EditText.class);
    edtNameView = view;
    // Both inputs forward to the same afterTextChanged, so typing in either re-checks the button
    // state.
    edtNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(edtNameWatcher);
    view = Utils.findRequiredView(source, R.id.edt_id_num, "field 'edt_id_num' and method 'afterTextChanged'");
    target.edt_id_num = Utils.castView(view, R.id.edt_id_num, "field 'edt_id_num'", EditText.class);
    edtIdNumView = view;
    edtIdNumWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(edtIdNumWatcher);
    view = Utils.findRequiredView(source, R.id.btn_authenticate, "field 'btn_authenticate' and method 'authenticate'");
    target.btn_authenticate = Utils.castView(view, R.id.btn_authenticate, "field 'btn_authenticate'", Button.class);
    btnAuthenticateView = view;
    // The button calls authenticate() with no view argument. Debouncing filters a rapid double
    // tap, which would otherwise open the bind screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenticate();
      }
    });
    // The back view is bound only for clicks, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second unbind throws. target is nulled first, then each stored listener is removed and the
   * references are dropped.
   */
  @Override
  public void unbind() {
    BindBleKeyAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_id_num = null;
    target.btn_authenticate = null;

    ((TextView) edtNameView).removeTextChangedListener(edtNameWatcher);
    edtNameWatcher = null;
    edtNameView = null;
    ((TextView) edtIdNumView).removeTextChangedListener(edtIdNumWatcher);
    edtIdNumWatcher = null;
    edtIdNumView = null;
    btnAuthenticateView.setOnClickListener(null);
    btnAuthenticateView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
