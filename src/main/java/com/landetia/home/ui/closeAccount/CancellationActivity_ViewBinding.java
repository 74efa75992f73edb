/*
 * Connects CancellationActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id and casts it into the activity's field. It wires
 * clicks on the send, apply, back and read views to onSettingClick, and text changes in the code
 * field to afterTextChanged. A reference to each wired view is kept so unbind can detach its
 * listener. unbind nulls the activity fields, removes every listener and drops those references,
 * and a second call throws IllegalStateException.
 */
package com.landetia.home.ui.closeAccount;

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

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View sendsmsView;
  private TextWatcher codeTextWatcher;
  private View codeView;
  private View applyView;
  private View backView;
  private View readView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_sendsms, "field 'tvSendsms' and method 'onSettingClick'");
    target.tvSendsms = Utils.castView(view, R.id.btn_sendsms, "field 'tvSendsms'", TextView.class);
    sendsmsView = view;
    // The debouncing listener drops further clicks that arrive before the pending one has been
    // handled, so a fast double tap reaches onSettingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_code, "field 'edtCode' and method 'afterTextChanged'");
    target.edtCode = Utils.castView(view, R.id.edt_code, "field 'edtCode'", EditText.class);
    codeView = view;
    // Only the after-text callback is forwarded; the other two are left empty.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onSettingClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onSettingClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onSettingClick'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendsms = null;
    target.tvPhone = null;
    target.edtCode = null;
    target.btnApply = null;

    sendsmsView.setOnClickListener(null);
    sendsmsView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    backView.setOnClickListener(null);
    backView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}
