/*
 * Links DoctorListsActivity's two view fields to the views with matching ids, then clears them on
 * unbind. The one-argument constructor searches the whole window. findRequiredViewAsType throws if
 * a view is missing or has another type.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class DoctorListsActivity_ViewBinding implements Unbinder {
  private DoctorListsActivity target;

  public DoctorListsActivity_ViewBinding(DoctorListsActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorListsActivity_ViewBinding(DoctorListsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorListsActivity target = this.target;
    // A binding can be cleared only once. A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail fast instead of touching the
    // activity again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recylerView = null;
  }
}
