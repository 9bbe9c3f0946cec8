/*
 * Wires a VisitorPrintSlipFragment to its inflated layout. The constructor looks up nine display
 * views and stores them in the fragment's fields. It then finds five buttons and sends their taps
 * to the fragment's share, done and print methods. Those five button views are kept in fields so
 * that unbind can later detach their listeners. unbind must come after the constructor and works
 * only once; it clears the fragment's view fields and the listeners.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class VisitorPrintSlipFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VisitorPrintSlipFragment target;

  private View view7f0a012c;

  private View view7f0a0120;

  private View view7f0a007d;

  private View view7f0a0058;

  private View view7f0a00b7;

  @UiThread
  public VisitorPrintSlipFragment_ViewBinding(final VisitorPrintSlipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is not in source or the view is not
    // of the given class. So a layout that loses one of these ids fails as soon as the fragment is
    // bound, not later on first use.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", ImageView.class);
    target.visitorName = Utils.findRequiredViewAsType(source, R.id.visitor_name, "field 'visitorName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
    target.purposeType = Utils.findRequiredViewAsType(source, R.id.purpose_type, "field 'purposeType'", TextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.idCardImage = Utils.findRequiredViewAsType(source, R.id.idCardImage, "field 'idCardImage'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    // The local view is reused for each button, but each one is also saved in its own field
    // because unbind needs that same instance to remove its listener.
    view = Utils.findRequiredView(source, R.id.whatsApp_share, "method 'shareSlipOnWhatsApp'");
    view7f0a012c = view;
    // Wrapping the call in a debouncing listener ignores further taps on debounced views until the
    // main thread has handled the one already in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSlipOnWhatsApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.viber_share, "method 'shareSlipOnViber'");
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSlipOnViber();
      }
    });
    view = Utils.findRequiredView(source, R.id.imo_share, "method 'shareSlipOnIMO'");
    view7f0a007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSlipOnIMO();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'doneButton'");
    view7f0a0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "method 'printSlip'");
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printSlip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorPrintSlipFragment target = this.target;
    // Reading the field into a local and nulling it before anything else makes a second unbind
    // call fail here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyLogo = null;
    target.visitorName = null;
    target.companyName = null;
    target.dateTime = null;
    target.hostName = null;
    target.purposeType = null;
    target.welcomeText = null;
    target.idCardImage = null;
    target.profileImage = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment.
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
  }
}
