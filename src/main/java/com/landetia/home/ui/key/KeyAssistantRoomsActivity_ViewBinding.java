/*
 * Connects KeyAssistantRoomsActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also sends search-text edits,
 * select-all checkbox changes and two button clicks to activity methods. The binding keeps its own
 * references to the views it listens to, so that unbind can later detach those listeners and null
 * the activity's fields.
 */
package com.landetia.home.ui.key;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantRoomsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null as the marker that
   * bindings are already cleared.
   */
  private KeyAssistantRoomsActivity target;

  private View edtSearchView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs that same object in
   * unbind.
   */
  private TextWatcher edtSearchTextWatcher;

  private View cbAllView;

  private View btnSubmitView;

  private View backButtonView;

  @UiThread
  public KeyAssistantRoomsActivity_ViewBinding(KeyAssistantRoomsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyAssistantRoomsActivity_ViewBinding(final KeyAssistantRoomsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is only used to
    // word that exception.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'afterTextChanged'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    // Only afterTextChanged reaches the activity; the other two callbacks are empty because the
    // activity handles the finished text only.
    edtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.afterTextChanged(p1);
      }
    };
    ((TextView) view).addTextChangedListener(edtSearchTextWatcher);
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    // The checkbox is both stored in cbAll and wired to onCheckedChanged, receiving the button and
    // its new checked state.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onCheckedChanged'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean p2) {
        target.onCheckedChanged(p1, p2);
      }
    });
    // The layout id btn_ok is stored in the field btnSubmit, so the id and field names differ on
    // purpose.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_ok, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The back button is bound only for its click, with no activity field, and shares onClick with
    // the submit button.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    backButtonView = view;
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
    KeyAssistantRoomsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvRooms = null;
    target.cbAll = null;
    target.btnSubmit = null;
    target.linearLayout = null;

    ((TextView) edtSearchView).removeTextChangedListener(edtSearchTextWatcher);
    edtSearchTextWatcher = null;
    edtSearchView = null;
    ((CompoundButton) cbAllView).setOnCheckedChangeListener(null);
    cbAllView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
