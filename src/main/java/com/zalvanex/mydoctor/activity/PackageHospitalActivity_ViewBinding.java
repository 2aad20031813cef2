/*
 * Finds the package RecyclerView and the SwipeRefreshLayout by id in a root view and stores them
 * in the activity's fields. unbind nulls both fields. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType fails when either view is missing or has another
 * type.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PackageHospitalActivity_ViewBinding implements Unbinder {
  private PackageHospitalActivity target;

  public PackageHospitalActivity_ViewBinding(PackageHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageHospitalActivity_ViewBinding(PackageHospitalActivity target, View source) {
    this.target = target;

    target.recyclerview_package = Utils.findRequiredViewAsType(source, R.id.recyclerview_package, "field 'recyclerview_package'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PackageHospitalActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_package = null;
    target.swipeRefreshLayout = null;
  }
}
