/*
 * Binds the assistant list activity's RecyclerView field from a root view and forwards debounced
 * clicks on the back button to the activity's onClick. unbind clears the field and the listener,
 * and it fails if the bindings are already cleared.
 */
package com.landetia.home.ui.key;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeyAssistantListActivity_ViewBinding implements Unbinder {
  private KeyAssistantListActivity target;

  private View navigationBarBtnBackView;

  public KeyAssistantListActivity_ViewBinding(KeyAssistantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyAssistantListActivity_ViewBinding(final KeyAssistantListActivity target, View source) {
    this.target = target;

    // The required lookup fails, naming this field, when the id is missing under the root or the
    // view is not a RecyclerView.
    target.rv_assistants = Utils.findRequiredViewAsType(source, R.id.rv_assistants, "field 'rv_assistants'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    navigationBarBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyAssistantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_assistants = null;

    navigationBarBtnBackView.setOnClickListener(null);
    navigationBarBtnBackView = null;
  }
}
