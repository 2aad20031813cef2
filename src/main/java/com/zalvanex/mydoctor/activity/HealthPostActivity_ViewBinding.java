/*
 * Connects HealthPostActivity's swipe refresh layout and list fields to views in its layout, and
 * clears them again on unbind.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HealthPostActivity_ViewBinding implements Unbinder {
  private HealthPostActivity target;

  public HealthPostActivity_ViewBinding(HealthPostActivity target) {
    // When no view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthPostActivity_ViewBinding(HealthPostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
