/*
 * ButterKnife binding for the login screen: the constructor looks up each annotated view in the
 * source view, assigns it to the activity's fields, and attaches listeners that forward to the
 * activity's annotated methods. The phone field's watcher forwards both the during-change and
 * after-change callbacks, the code field forwards only the after-change callback, and the checkbox
 * forwards its toggle. unbind clears the fields and detaches those listeners, so it is allowed
 * only once.
 */
package com.landetia.home.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The views and watchers are kept so that unbind can remove exactly the listeners added here.
   */
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View codeView;
  private TextWatcher codeTextWatcher;
  private View agreeView;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edt_phone', method 'afterTextChanged', and method 'textChanged'");
    target.edt_phone = Utils.castView(view, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    phoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards to the 3-4-4 formatter, which can call setText on this same field and re-enter
        // this watcher.
        target.textChanged(s, start, before, count);
      }
      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_code, "field 'edt_code' and method 'afterTextChanged'");
    target.edt_code = Utils.castView(view, R.id.edt_code, "field 'edt_code'", EditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // The code field forwards only after-change, so its text is never reformatted but still
        // refreshes the buttons.
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cb_agree' and method 'onCheckedChanged'");
    target.cb_agree = Utils.castView(view, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    agreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle, whether made by the user or from code, reaches the activity's handler,
        // which saves the consent.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.btn_send_code = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btn_send_code'", TextView.class);
    target.tv_fingerprint = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint, "field 'tv_fingerprint'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agreement = null;
    target.edt_phone = null;
    target.edt_code = null;
    target.cb_agree = null;
    target.btn_login = null;
    target.btn_send_code = null;
    target.tv_fingerprint = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    ((CompoundButton) agreeView).setOnCheckedChangeListener(null);
    agreeView = null;
  }
}
