/*
 * Butter Knife binding for CancellationRegulationActivity. The constructor puts the regulation
 * list into rvRegulation and sends clicks on the back button to onClick. unbind clears the field
 * and removes the listener. The binding must be created after the content view exists, and unbind
 * may run only once.
 */
package com.landetia.home.ui.closeAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class CancellationRegulationActivity_ViewBinding implements Unbinder {
  private CancellationRegulationActivity target;

  private View view7f090214;

  public CancellationRegulationActivity_ViewBinding(CancellationRegulationActivity target) {
    // The whole decor view is the search root for the required views.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationRegulationActivity_ViewBinding(final CancellationRegulationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately when the layout lacks rv_regulation, so the layout and
    // the field must stay in step.
    target.rvRegulation = Utils.findRequiredViewAsType(source, R.id.rv_regulation, "field 'rvRegulation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationRegulationActivity target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegulation = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
