/*
 * Connects SearchActivity to its layout. The constructor finds the key-word box, clear button,
 * list and back button, stores them in the activity's fields, and forwards text and click events
 * to afterTextChanged and onClick. unbind reverses this by clearing the fields and detaching the
 * listeners; it may run once, and a second call throws IllegalStateException.
 */
package com.landetia.home.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Views that got listeners are kept so unbind can detach those same listeners later.
   */
  private View edtKeyWordView;

  private TextWatcher edtKeyWordTextWatcher;

  private View tvCleanView;

  private View tvBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no view given, lookups start from the window's decor view, so the layout must already
    // be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_key_word, "field 'edt_key_word' and method 'afterTextChanged'");
    target.edt_key_word = Utils.castView(view, R.id.edt_key_word, "field 'edt_key_word'", EditText.class);
    edtKeyWordView = view;
    // Only the after-change callback is forwarded; it fires on every edit, including setText calls
    // made by the activity.
    edtKeyWordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtKeyWordTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", ImageView.class);
    tvCleanView = view;
    // The debouncing listener drops a click that comes right after another. Both buttons share
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no handler, so no reference to it is kept for unbind.
    target.rv_lock = Utils.findRequiredViewAsType(source, R.id.rv_lock, "field 'rv_lock'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_key_word = null;
    target.tv_clean = null;
    target.rv_lock = null;

    ((TextView) edtKeyWordView).removeTextChangedListener(edtKeyWordTextWatcher);
    edtKeyWordTextWatcher = null;
    edtKeyWordView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
