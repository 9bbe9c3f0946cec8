/*
 * Binds VisitorRegistrationFragment's four text fields to their views. Taps on the background
 * (reg_parent) and the Submit button go to regParent and submit. unbind, allowed once, clears
 * those fields and detaches both listeners so the views no longer reach the fragment.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class VisitorRegistrationFragment_ViewBinding implements Unbinder {
  private VisitorRegistrationFragment target;

  private View view7f0a00c0;

  private View view7f0a00f6;

  @UiThread
  public VisitorRegistrationFragment_ViewBinding(final VisitorRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an EditText throws, naming the quoted field.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.companyOrgName = Utils.findRequiredViewAsType(source, R.id.company_org_name, "field 'companyOrgName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_parent, "method 'regParent'");
    // Both clickable views are kept so unbind can remove their listeners.
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regParent();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRegistrationFragment target = this.target;
    // Nulling target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.companyOrgName = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
