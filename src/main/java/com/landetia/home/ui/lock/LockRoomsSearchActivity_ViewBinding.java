package com.landetia.home.ui.lock;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

/**
 * Connects LockRoomsSearchActivity's bound fields and click handler to views under the given root.
 * Every lookup is required and fails with the quoted field or method name if the view is missing
 * or has the wrong type. Taps on the submit, back and search views all reach onClick through
 * DebouncingOnClickListener. The three click views are kept only so that unbind can detach their
 * listeners, and unbind clears target first, so a second call throws IllegalStateException.
 */
public class LockRoomsSearchActivity_ViewBinding implements Unbinder {
  private LockRoomsSearchActivity target;

  private View viewBtnOk;

  private View viewNavBack;

  private View viewSearch;

  public LockRoomsSearchActivity_ViewBinding(LockRoomsSearchActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LockRoomsSearchActivity_ViewBinding(final LockRoomsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edt_key_word = Utils.findRequiredViewAsType(source, R.id.edt_key_word, "field 'edt_key_word'", EditText.class);
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_lock, "field 'rvRooms'", RecyclerView.class);
    // btn_ok is both the btnSubmit field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_ok, "field 'btnSubmit'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockRoomsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_key_word = null;
    target.rvRooms = null;
    target.btnSubmit = null;
    target.ll_submit = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
