/*
 * Connects a LockTransferActivity to its layout: it looks up edt_phone, rv_edit and tv_add, sends
 * text changes on edt_phone to afterTextChanged, and sends clicks on tv_add and the back button to
 * onClick. unbind clears the fields, removes the watcher and both click listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.landetia.home.ui.lock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class LockTransferActivity_ViewBinding implements Unbinder {
  private LockTransferActivity target;

  private View view7f090109;

  /**
   * Kept so unbind can remove this exact watcher instance, since removeTextChangedListener matches
   * by reference.
   */
  private TextWatcher view7f090109TextWatcher;

  private View view7f090317;

  private View view7f090214;

  public LockTransferActivity_ViewBinding(LockTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockTransferActivity_ViewBinding(final LockTransferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edt_phone' and method 'afterTextChanged'");
    target.edt_phone = Utils.castView(view, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view7f090109 = view;
    // Only the after-change callback is forwarded, so the activity sees each final text once per
    // edit; the other two callbacks exist to satisfy TextWatcher and do nothing.
    view7f090109TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090109TextWatcher);
    // Bound as a field only, with no listener, so unbind just clears the field.
    target.rv_edit = Utils.findRequiredViewAsType(source, R.id.rv_edit, "field 'rv_edit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no activity field; its view is kept only so unbind can detach the
    // listener.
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
    LockTransferActivity target = this.target;
    // unbind nulls target, so it throws here when called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.rv_edit = null;
    target.tv_add = null;

    ((TextView) view7f090109).removeTextChangedListener(view7f090109TextWatcher);
    // With the watcher already detached from edt_phone, dropping it leaves the view with no path
    // back to the activity.
    view7f090109TextWatcher = null;
    view7f090109 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
