/*
 * Connects a VisitorProfileImageFragment to its camera screen layout. It fills the fragment's four
 * view fields and routes taps on the shutter layout, Retake and Next to clickLayoutBtn,
 * retakeClicked and nextClicked. The three clickable views are held so unbind can remove their
 * listeners. unbind works once and then throws.
 */
package com.app.securevisitorsystem.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class VisitorProfileImageFragment_ViewBinding implements Unbinder {
  private VisitorProfileImageFragment target;

  private View view7f0a0034;

  private View view7f0a00c3;

  private View view7f0a00a1;

  @UiThread
  public VisitorProfileImageFragment_ViewBinding(final VisitorProfileImageFragment target,
      View source) {
    this.target = target;

    View view;
    // click_layout is both a bound field and a click target, so it is found once, cast separately
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.click_layout, "field 'clickLayout' and method 'clickLayoutBtn'");
    target.clickLayout = Utils.castView(view, R.id.click_layout, "field 'clickLayout'", LinearLayout.class);
    view7f0a0034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutBtn();
      }
    });
    // These lookups throw, naming the quoted field, if the id is missing or the view has the wrong
    // class.
    target.retakeNextLayout = Utils.findRequiredViewAsType(source, R.id.retake_next_layout, "field 'retakeNextLayout'", LinearLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", FrameLayout.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profileImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.retake, "method 'retakeClicked'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retakeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'nextClicked'");
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorProfileImageFragment target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickLayout = null;
    target.retakeNextLayout = null;
    target.cameraView = null;
    target.profileImg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view7f0a0034.setOnClickListener(null);
    view7f0a0034 = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
  }
}
