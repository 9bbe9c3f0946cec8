/*
 * Wires the sign-up screen's views when ButterKnife.bind runs. It writes the WebView into the
 * activity's field and routes back_button taps to onBackClick. unbind() then clears both the field
 * and the listener.
 */
package com.app.securevisitorsystem.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

/**
 * Binds the WebView and back_button's click to onBackClick. PrivacyPolAboutUsActivity has no
 * binding of its own, so ButterKnife uses this one for it too.
 */
public class ClientSignUpActivity_ViewBinding implements Unbinder {
  private ClientSignUpActivity target;

  private View viewBackButton;

  @UiThread
  public ClientSignUpActivity_ViewBinding(ClientSignUpActivity target) {
    // With no view given, the window's decor view is the search root, so the IDs are looked up
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSignUpActivity_ViewBinding(final ClientSignUpActivity target, View source) {
    this.target = target;

    View view;
    // A missing webview ID or a view of another type throws an IllegalStateException that names
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    viewBackButton = view;
    // The debouncing listener ignores taps that follow the first one too quickly, so a double tap
    // calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSignUpActivity target = this.target;
    // A second unbind() throws rather than acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
