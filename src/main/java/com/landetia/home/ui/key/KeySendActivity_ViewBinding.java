/*
 * Wires KeySendActivity's layout to its fields and handlers through ButterKnife. The constructor
 * looks up each required view under the given root, stores it in the activity's field and attaches
 * listeners that forward to the activity. Every text field, including the end-time view, reports
 * edits to the single target.afterTextChanged. The add, start-time, end-time and back views send
 * taps to target.onClick. The binding keeps each listened-to view, and its watcher, in fields of
 * its own so that unbind can later detach exactly those listeners; unbind may run only once after
 * construction.
 */
package com.landetia.home.ui.key;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetia.home.R;

public class KeySendActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private KeySendActivity target;

  /**
   * The phone view is kept beside its watcher because removeTextChangedListener needs the same
   * watcher object that was added.
   */
  private View view7f08011f;

  private TextWatcher view7f08011fTextWatcher;

  private View view7f080101;

  private TextWatcher view7f080101TextWatcher;

  private View view7f0800ff;

  private TextWatcher view7f0800ffTextWatcher;

  /**
   * The add view has only a click listener, so it needs no watcher field; this reference exists
   * only so unbind can clear that listener.
   */
  private View view7f080128;

  private View view7f08015f;

  /**
   * The end-time view carries both a click listener and a watcher, so unbind must clear both.
   */
  private View view7f080153;

  private TextWatcher view7f080153TextWatcher;

  private View view7f080109;

  private TextWatcher view7f080109TextWatcher;

  private View view7f0802cc;

  /**
   * Binds against the window's decor view, so any view in the activity's whole window can be
   * found.
   */
  public KeySendActivity_ViewBinding(KeySendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeySendActivity_ViewBinding(final KeySendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing under
    // source, so a layout that drops the view breaks binding at once instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edt_phone' and method 'afterTextChanged'");
    target.edt_phone = Utils.castView(view, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view7f08011f = view;
    // Only afterTextChanged forwards; the other two callbacks are empty. Every watcher calls the
    // same activity method with just the changed text, not the view it came from.
    view7f08011fTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f08011fTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edt_name' and method 'afterTextChanged'");
    target.edt_name = Utils.castView(view, R.id.edt_name, "field 'edt_name'", EditText.class);
    view7f080101 = view;
    view7f080101TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080101TextWatcher);
    // The card-type Spinner, the house-number view and the title are bound as fields only, with no
    // listeners, so unbind only nulls them.
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.edt_id_num, "field 'edt_id_num' and method 'afterTextChanged'");
    target.edt_id_num = Utils.castView(view, R.id.edt_id_num, "field 'edt_id_num'", EditText.class);
    view7f0800ff = view;
    view7f0800ffTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800ffTextWatcher);
    target.tv_house_num = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tv_house_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f080128 = view;
    // Taps reach doClick, which hands the clicked view to the activity's shared onClick, and the
    // activity tells buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets both a click handler and a text watcher, so text set on it in code also
    // reaches afterTextChanged.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time', method 'onClick', and method 'afterTextChanged'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f080153TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080153TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_rent, "field 'edt_rent' and method 'afterTextChanged'");
    target.edt_rent = Utils.castView(view, R.id.edt_rent, "field 'edt_rent'", TextView.class);
    view7f080109 = view;
    view7f080109TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080109TextWatcher);
    target.navigation_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.navigation_bar_tv_title, "field 'navigation_bar_tv_title'", TextView.class);
    // The back button is looked up only for its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.navigation_bar_btn_back, "method 'onClick'");
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so the rest of the method can still
    // clear the activity's view fields; a second call finds null and throws.
    KeySendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_name = null;
    target.tv_card_type = null;
    target.edt_id_num = null;
    target.tv_house_num = null;
    target.tv_add = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.edt_rent = null;
    target.navigation_bar_tv_title = null;

    ((TextView) view7f08011f).removeTextChangedListener(view7f08011fTextWatcher);
    view7f08011fTextWatcher = null;
    view7f08011f = null;
    ((TextView) view7f080101).removeTextChangedListener(view7f080101TextWatcher);
    view7f080101TextWatcher = null;
    view7f080101 = null;
    ((TextView) view7f0800ff).removeTextChangedListener(view7f0800ffTextWatcher);
    view7f0800ffTextWatcher = null;
    view7f0800ff = null;
    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners or, through them, the activity.
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    // This view had two listeners attached, so both are removed.
    view7f080153.setOnClickListener(null);
    ((TextView) view7f080153).removeTextChangedListener(view7f080153TextWatcher);
    view7f080153TextWatcher = null;
    view7f080153 = null;
    ((TextView) view7f080109).removeTextChangedListener(view7f080109TextWatcher);
    view7f080109TextWatcher = null;
    view7f080109 = null;
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;

  }
}
