/*
 * Binds the welcome page's seven views from the inflated layout into the fragment's fields and
 * routes submit taps to submit(). unbind() clears all seven fields and the listener. The fragment
 * cannot use the spinners or text fields before binding or after unbinding.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class VisitorWelcomeFragment_ViewBinding implements Unbinder {
  private VisitorWelcomeFragment target;

  private View viewSubmit;

  @UiThread
  public VisitorWelcomeFragment_ViewBinding(final VisitorWelcomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or a view of another type throws an
    // IllegalStateException that names the field.
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.directoryLayout = Utils.findRequiredViewAsType(source, R.id.directory_layout, "field 'directoryLayout'", LinearLayout.class);
    target.typedLayout = Utils.findRequiredViewAsType(source, R.id.typed_layout, "field 'typedLayout'", LinearLayout.class);
    target.deptCompanySpinner = Utils.findRequiredViewAsType(source, R.id.dept_company_spinner, "field 'deptCompanySpinner'", Spinner.class);
    target.employeeSpinner = Utils.findRequiredViewAsType(source, R.id.employee_spinner, "field 'employeeSpinner'", Spinner.class);
    target.companyNameEdit = Utils.findRequiredViewAsType(source, R.id.company_name_edit, "field 'companyNameEdit'", EditText.class);
    target.personNameEdit = Utils.findRequiredViewAsType(source, R.id.person_name_edit, "field 'personNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // Debounced, so a quick double tap calls submit() only once and cannot start two
    // registrations.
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
    VisitorWelcomeFragment target = this.target;
    // A second unbind() throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;
    target.directoryLayout = null;
    target.typedLayout = null;
    target.deptCompanySpinner = null;
    target.employeeSpinner = null;
    target.companyNameEdit = null;
    target.personNameEdit = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
