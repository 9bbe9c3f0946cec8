/*
 * Binds the country list screen's ListView into the activity's listView field, and unbind() clears
 * it. The lookup runs from the window's decor view when no view is passed in.
 */
package com.app.securevisitorsystem.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.securevisitorsystem.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  @UiThread
  public CountryListActivity_ViewBinding(CountryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
    this.target = target;

    // The list ID is required: if it is missing or is not a ListView, an IllegalStateException
    // names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListActivity target = this.target;
    // Calling unbind() a second time throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
