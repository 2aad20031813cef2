/*
 * Attaches the package list screen's recycler view and swipe refresh layout to the activity's
 * fields and detaches them on unbind. Lookups run against the window's decor view unless another
 * source view is passed. A second unbind throws because target is already null.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PackageListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the cleared state checked there.
   */
  private PackageListActivity target;

  @UiThread
  public PackageListActivity_ViewBinding(PackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageListActivity_ViewBinding(PackageListActivity target, View source) {
    this.target = target;

    target.recyclerview_package_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_package_list, "field 'recyclerview_package_list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call fails at the null check.
    this.target = null;

    target.recyclerview_package_list = null;
    target.swipeRefreshLayout = null;
  }
}
