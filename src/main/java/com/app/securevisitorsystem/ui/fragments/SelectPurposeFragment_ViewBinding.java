/*
 * Wires a SelectPurposeFragment to its inflated view. The constructor binds the l_layout container
 * into the fragment and makes the employee_layout, vendor_layout and visitor_layout views call
 * meetAsEmployee, meetAsVendor and meetAsVisitor when tapped. unbind undoes all of this: it nulls
 * the fragment's field and detaches every listener, and it may run only once.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class SelectPurposeFragment_ViewBinding implements Unbinder {
  private SelectPurposeFragment target;

  /**
   * Holds the employee_layout view so unbind can remove its listener; the two fields below do the
   * same for the vendor and visitor views.
   */
  private View view2131361885;

  private View view2131362078;

  private View view2131362084;

  @UiThread
  public SelectPurposeFragment_ViewBinding(final SelectPurposeFragment target, View source) {
    this.target = target;

    View view;
    // If l_layout is missing or is not a LinearLayout, the lookup throws an exception that names
    // 'linearLayout' instead of leaving the field null.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.employee_layout, "method 'meetAsEmployee'");
    view2131361885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meetAsEmployee();
      }
    });
    view = Utils.findRequiredView(source, R.id.vendor_layout, "method 'meetAsVendor'");
    view2131362078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meetAsVendor();
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_layout, "method 'meetAsVisitor'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meetAsVisitor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPurposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a second unbind call hits the exception above.
    this.target = null;

    target.linearLayout = null;

    view2131361885.setOnClickListener(null);
    view2131361885 = null;
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
