/*
 * Connects the views of the ID capture layout to VisitorIdProofCaptureFragment's fields and sends
 * their clicks to its handler methods, in ButterKnife's binding pattern. The constructor looks up
 * each view by id and assigns it to the target. For each clickable view it also keeps its own
 * reference and installs a DebouncingOnClickListener. unbind undoes this once: it clears the
 * target's fields, detaches every listener and throws if called again.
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

public class VisitorIdProofCaptureFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private VisitorIdProofCaptureFragment target;

  /**
   * These view references exist only so unbind can remove the listeners; next and retake have no
   * field on the fragment, so these are the only handles to them.
   */
  private View clickLayout;

  private View aadharCardLayout;

  private View panCard;

  private View voterId;

  private View companyId;

  private View next;

  private View retake;

  @UiThread
  public VisitorIdProofCaptureFragment_ViewBinding(VisitorIdProofCaptureFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from the layout or has another type, so a layout change shows up at bind time.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", FrameLayout.class);
    target.scannedImage = Utils.findRequiredViewAsType(source, R.id.scanned_image, "field 'scannedImage'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, and the description names both so an
    // error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.click_layout, "field 'clickLayout' and method 'clickLayoutBtn'");
    target.clickLayout = Utils.castView(view, R.id.click_layout, "field 'clickLayout'", LinearLayout.class);
    clickLayout = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, which blunts double taps on the capture button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutBtn();
      }
    });
    target.retakeNextLayout = Utils.findRequiredViewAsType(source, R.id.retake_next_layout, "field 'retakeNextLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aadhar_card, "field 'aadharCardLayout' and method 'aadharCardBtnClicked'");
    target.aadharCardLayout = Utils.castView(view, R.id.aadhar_card, "field 'aadharCardLayout'", LinearLayout.class);
    aadharCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aadharCardBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_card, "field 'panCard' and method 'panCardBtnClicked'");
    target.panCard = Utils.castView(view, R.id.pan_card, "field 'panCard'", LinearLayout.class);
    panCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panCardBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voter_id, "field 'voterId' and method 'voterIdBtnClicked'");
    target.voterId = Utils.castView(view, R.id.voter_id, "field 'voterId'", LinearLayout.class);
    voterId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voterIdBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_id, "field 'companyId' and method 'companyIdBtnClicked'");
    target.companyId = Utils.castView(view, R.id.company_id, "field 'companyId'", LinearLayout.class);
    companyId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyIdBtnClicked();
      }
    });
    target.comapnyIdIcon = Utils.findRequiredViewAsType(source, R.id.comapny_id_icon, "field 'comapnyIdIcon'", ImageView.class);
    target.voterIdIcon = Utils.findRequiredViewAsType(source, R.id.voter_id_icon, "field 'voterIdIcon'", ImageView.class);
    target.panIcon = Utils.findRequiredViewAsType(source, R.id.pan_icon, "field 'panIcon'", ImageView.class);
    target.dlIcon = Utils.findRequiredViewAsType(source, R.id.dl_icon, "field 'dlIcon'", ImageView.class);
    // next has only a click method and no field on the fragment, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.next, "method 'nextClicked'");
    next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.retake, "method 'retakeClicked'");
    retake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retakeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorIdProofCaptureFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment keeps no reference into the destroyed view hierarchy.
    target.cameraView = null;
    target.scannedImage = null;
    target.clickLayout = null;
    target.retakeNextLayout = null;
    target.aadharCardLayout = null;
    target.panCard = null;
    target.voterId = null;
    target.companyId = null;
    target.comapnyIdIcon = null;
    target.voterIdIcon = null;
    target.panIcon = null;
    target.dlIcon = null;

    // Removing the listeners stops the views from referencing this binding and the fragment
    // through the anonymous listener classes.
    clickLayout.setOnClickListener(null);
    clickLayout = null;
    aadharCardLayout.setOnClickListener(null);
    aadharCardLayout = null;
    panCard.setOnClickListener(null);
    panCard = null;
    voterId.setOnClickListener(null);
    voterId = null;
    companyId.setOnClickListener(null);
    companyId = null;
    next.setOnClickListener(null);
    next = null;
    retake.setOnClickListener(null);
    retake = null;
  }
}
