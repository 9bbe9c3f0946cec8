/*
 * Connects VisitorHomeActivity's layout views to its fields and sends clicks on toolbar_back to
 * toolbarBackClicked. Bindings are made in the constructor; unbind clears the fields and the click
 * listener and may run only once.
 */
package com.app.securevisitorsystem.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;
import com.google.android.material.navigation.NavigationView;

public class VisitorHomeActivity_ViewBinding implements Unbinder {
  private VisitorHomeActivity target;

  private View view7f090255;

  @UiThread
  public VisitorHomeActivity_ViewBinding(VisitorHomeActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole content view set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorHomeActivity_ViewBinding(final VisitorHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails during binding rather than later.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'toolbarBackClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener.
    view7f090255 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not pop two
    // fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHomeActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.toolbarBack = null;

    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
