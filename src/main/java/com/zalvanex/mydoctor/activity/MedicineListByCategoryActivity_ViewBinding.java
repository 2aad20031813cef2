/*
 * Finds the SwipeRefreshLayout and RecyclerView by id in a root view and stores them in the
 * activity's fields. unbind nulls both fields. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails when either view is missing or has another type.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class MedicineListByCategoryActivity_ViewBinding implements Unbinder {
  private MedicineListByCategoryActivity target;

  public MedicineListByCategoryActivity_ViewBinding(MedicineListByCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineListByCategoryActivity_ViewBinding(MedicineListByCategoryActivity target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicineListByCategoryActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
