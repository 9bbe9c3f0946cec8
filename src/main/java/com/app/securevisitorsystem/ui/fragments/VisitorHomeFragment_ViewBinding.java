/*
 * Binds VisitorHomeFragment to its inflated view. The constructor finds country_code,
 * mobile_number, submit and mobile_parent, fills the fragment's countryCode and mobileNumber
 * fields, and routes taps to selectCountryCode, submit and onParentClicked. unbind reverses all of
 * this and throws if it is called again.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class VisitorHomeFragment_ViewBinding implements Unbinder {
  private VisitorHomeFragment target;

  /**
   * Each of these three fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131362038;

  private View view2131361862;

  private View view2131361939;

  @UiThread
  public VisitorHomeFragment_ViewBinding(final VisitorHomeFragment target, View source) {
    this.target = target;

    View view;
    // country_code is both a bound field and a click target, so it is found once and then cast to
    // TextView. A wrong type is reported with the field's name.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'selectCountryCode'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", TextView.class);
    view2131361862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountryCode();
      }
    });
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131362038 = view;
    // ButterKnife's debouncing listener ignores taps that come in too quickly after one another,
    // so a rapid double tap on submit runs the check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_parent, "method 'onParentClicked'");
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled and the listeners are removed, taps on these views no longer
    // reach the fragment.
    target.countryCode = null;
    target.mobileNumber = null;

    view2131361862.setOnClickListener(null);
    view2131361862 = null;
    view2131362038.setOnClickListener(null);
    view2131362038 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
  }
}
