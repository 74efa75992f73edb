/*
 * ButterKnife binding for the password-add screen. It looks up the two input fields and the add
 * button, assigns them to the activity and attaches listeners. A change in either field calls the
 * activity's single afterTextChanged, and the add and back buttons both go to onClick. The views
 * and watchers are kept in fields so that unbind can detach every listener and clear the
 * activity's view references.
 */
package com.landetia.home.ui.lock;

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
import com.landetia.home.view.CodeEditText;

public class LockPwdSetAddActivity_ViewBinding implements Unbinder {
  private LockPwdSetAddActivity target;

  /**
   * Password field, kept so unbind can remove its watcher.
   */
  private View view7f09010a;

  private TextWatcher view7f09010aTextWatcher;

  /**
   * Count field, kept so unbind can remove its watcher.
   */
  private View view7f090108;

  private TextWatcher view7f090108TextWatcher;

  private View view7f090092;

  private View view7f090214;

  /**
   * Uses the window's decor view as the root for finding views.
   */
  public LockPwdSetAddActivity_ViewBinding(LockPwdSetAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockPwdSetAddActivity_ViewBinding(final LockPwdSetAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd' and method 'afterTextChanged'");
    target.edt_pwd = Utils.castView(view, R.id.edt_pwd, "field 'edt_pwd'", CodeEditText.class);
    view7f09010a = view;
    // Only the after-change callback is forwarded; the other two callbacks do nothing.
    view7f09010aTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f09010aTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_num, "field 'edt_num' and method 'afterTextChanged'");
    target.edt_num = Utils.castView(view, R.id.edt_num, "field 'edt_num'", EditText.class);
    view7f090108 = view;
    // The count field's watcher calls the same activity method, so an edit in either field re-runs
    // the button check.
    view7f090108TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090108TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_pwd_add, "field 'btn_pwd_add' and method 'onClick'");
    target.btn_pwd_add = Utils.castView(view, R.id.btn_pwd_add, "field 'btn_pwd_add'", Button.class);
    view7f090092 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled,
    // which limits repeated starts of the set-password flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for clicks and has no field in the activity.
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
    LockPwdSetAddActivity target = this.target;
    // A second unbind call is an error because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_pwd = null;
    target.edt_num = null;
    target.btn_pwd_add = null;

    ((TextView) view7f09010a).removeTextChangedListener(view7f09010aTextWatcher);
    view7f09010aTextWatcher = null;
    view7f09010a = null;
    ((TextView) view7f090108).removeTextChangedListener(view7f090108TextWatcher);
    view7f090108TextWatcher = null;
    view7f090108 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
