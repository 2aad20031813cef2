/*
 * Finds the list, swipe-refresh and empty-state views of UserBookingListActivity inside a root
 * view and stores them in the activity's fields, and unbind nulls them again. The one-argument
 * constructor uses the window's decor view as the root. A second unbind throws because target is
 * already null.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class UserBookingListActivity_ViewBinding implements Unbinder {
  private UserBookingListActivity target;

  public UserBookingListActivity_ViewBinding(UserBookingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBookingListActivity_ViewBinding(UserBookingListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserBookingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.swipeRefreshLayout = null;
    target.linear_empty = null;
  }
}
