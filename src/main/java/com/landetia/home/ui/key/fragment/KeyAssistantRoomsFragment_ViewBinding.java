/*
 * Binds KeyAssistantRoomsFragment's four view fields to views found by id under source, and
 * forwards search text edits and select-all check changes to the fragment's handlers. unbind
 * clears the fields and detaches both listeners, so the views stop calling into the fragment.
 */
package com.landetia.home.ui.key.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantRoomsFragment_ViewBinding implements Unbinder {
  private KeyAssistantRoomsFragment target;

  private View edtSearchView;
  private TextWatcher edtSearchWatcher;
  private View cbAllView;

  /**
   * findRequiredView fails with an error naming the field when an id is missing from the layout,
   * so the layout must contain all four ids.
   */
  public KeyAssistantRoomsFragment_ViewBinding(final KeyAssistantRoomsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edt_search' and method 'afterTextChanged'");
    target.edt_search = Utils.castView(view, R.id.edt_search, "field 'edt_search'", EditText.class);
    edtSearchView = view;
    // Only the after-change callback is forwarded; the other two callbacks do nothing.
    edtSearchWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtSearchWatcher);
    target.rv_rooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rv_rooms'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onCheckedChanged'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    cbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    KeyAssistantRoomsFragment target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rv_rooms = null;
    target.cb_all = null;
    target.btn_ok = null;

    ((TextView) edtSearchView).removeTextChangedListener(edtSearchWatcher);
    edtSearchWatcher = null;
    edtSearchView = null;
    ((CompoundButton) cbAllView).setOnCheckedChangeListener(null);
    cbAllView = null;
  }
}
