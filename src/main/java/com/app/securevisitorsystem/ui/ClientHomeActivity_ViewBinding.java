/*
 * Connects ClientHomeActivity's layout to its fields and click methods: the constructor looks up
 * three EditTexts and four clickable views by id, stores them, and sets listeners that call the
 * activity's methods. unbind reverses this by clearing the activity's fields and removing each
 * listener, and it may run only once for each binding.
 */
package com.app.securevisitorsystem.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class ClientHomeActivity_ViewBinding implements Unbinder {
  private ClientHomeActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View view7f0a00e3;

  private View view7f0a00af;

  private View view7f0a006d;

  private View view7f0a00e4;

  @UiThread
  public ClientHomeActivity_ViewBinding(ClientHomeActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientHomeActivity_ViewBinding(final ClientHomeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that message.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.clientId = Utils.findRequiredViewAsType(source, R.id.client_id, "field 'clientId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'signInClicked'");
    view7f0a00e3 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, which cuts duplicate login calls from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "method 'onParentClicked'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pswrd, "method 'forgotPasswordClicked'");
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "method 'signUpClicked'");
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientHomeActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.clientId = null;

    // Removing the listeners means the views no longer reach the activity through them.
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
  }
}
