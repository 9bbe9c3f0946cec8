/*
 * Connects the otp_screen views to EnterOtpFragment. The constructor looks up the pinview, title
 * and timer into the fragment's fields and puts debouncing click listeners on resend, skip and
 * submit that call the matching fragment methods. unbind undoes all of this and can run only once.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;
import com.goodiebag.pinview.Pinview;

public class EnterOtpFragment_ViewBinding implements Unbinder {
  private EnterOtpFragment target;

  /**
   * Kept so unbind can detach the resend listener; view7f0a00e5 and view7f0a00f6 play the same
   * role for skip and submit.
   */
  private View view7f0a00c1;

  private View view7f0a00e5;

  private View view7f0a00f6;

  @UiThread
  public EnterOtpFragment_ViewBinding(final EnterOtpFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is absent or has
    // another type.
    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", Pinview.class);
    target.otpTitleText = Utils.findRequiredViewAsType(source, R.id.enter_otp_text, "field 'otpTitleText'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend, "method 'resendClicked'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'skipClicked'");
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submitBtnClicked'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterOtpFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinview = null;
    target.otpTitleText = null;
    target.timer = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
