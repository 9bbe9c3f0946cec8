/*
 * Connects TakePictureFragment to its inflated view. The constructor binds welcome_text into the
 * fragment's field and makes the take_picture_layout view call takePicture when tapped. unbind,
 * allowed once, nulls that field and removes the listener.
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

public class TakePictureFragment_ViewBinding implements Unbinder {
  private TakePictureFragment target;

  /**
   * Kept so unbind can detach the click listener from the take_picture_layout view.
   */
  private View view2131362045;

  @UiThread
  public TakePictureFragment_ViewBinding(final TakePictureFragment target, View source) {
    this.target = target;

    View view;
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_picture_layout, "method 'takePicture'");
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePictureFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;

    view2131362045.setOnClickListener(null);
    view2131362045 = null;
  }
}
