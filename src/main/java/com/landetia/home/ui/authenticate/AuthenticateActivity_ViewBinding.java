/*
 * Connects the activity's layout to its fields and handlers. It finds the two edit fields and the
 * authenticate button by id, casts them and stores them in the activity, and attaches to each
 * field a text watcher that forwards only afterTextChanged. It also sets debounced click listeners
 * on the authenticate and back buttons. Every view and listener it attaches is kept so unbind can
 * detach them and null the activity's fields, and unbind may run only once.
 */
package com.landetia.home.ui.authenticate;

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

public class AuthenticateActivity_ViewBinding implements Unbinder {
  private AuthenticateActivity target;

  private View edtNameView;

  private TextWatcher edtNameWatcher;

  private View edtIdNumView;

  private TextWatcher edtIdNumWatcher;

  private View authenticateView;

  private View backView;

  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edt_name' and method 'afterTextChanged'");
    target.edt_name = Utils.castView(view, R.id.edt_name, "field 'edt_name'", EditText.class);
    edtNameView = view;
    // Only afterTextChanged forwards to the activity, so the other two callbacks are left empty.
    edtNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtNameWatcher);
    view = Utils.findRequiredView(source, R.id.edt_id_num, "field 'edt_id_num' and method 'afterTextChanged'");
    target.edt_id_num = Utils.castView(view, R.id.edt_id_num, "field 'edt_id_num'", EditText.class);
    edtIdNumView = view;
    edtIdNumWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtIdNumWatcher);
    view = Utils.findRequiredView(source, R.id.btn_authenticate, "field 'btn_authenticate' and method 'authenticate'");
    target.btn_authenticate = Utils.castView(view, R.id.btn_authenticate, "field 'btn_authenticate'", Button.class);
    authenticateView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a quick double tap normally reaches authenticate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenticate();
      }
    });
    // The back button has no field in the activity, because only its handler is bound, so the view
    // reference is kept only for unbind.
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
    AuthenticateActivity target = this.target;
    // The target reference doubles as a bound flag: it is null after the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds the views after unbind.
    target.edt_name = null;
    target.edt_id_num = null;
    target.btn_authenticate = null;

    ((TextView) edtNameView).removeTextChangedListener(edtNameWatcher);
    // Each watcher is removed before it is dropped, or the edit field would keep calling into the
    // activity.
    edtNameWatcher = null;
    edtNameView = null;
    ((TextView) edtIdNumView).removeTextChangedListener(edtIdNumWatcher);
    edtIdNumWatcher = null;
    edtIdNumView = null;
    authenticateView.setOnClickListener(null);
    authenticateView = null;
    // The back button's listener is cleared like the others even though no activity field refers
    // to it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
