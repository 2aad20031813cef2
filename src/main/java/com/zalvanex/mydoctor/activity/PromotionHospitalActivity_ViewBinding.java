/*
 * ButterKnife.bind picks this binder for PromotionHospitalActivity. The constructor finds the
 * RecyclerView and the SwipeRefreshLayout by id under the given root and assigns them to the
 * activity's fields. A missing view or a wrong view type throws. unbind nulls both fields, and a
 * second call throws.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PromotionHospitalActivity_ViewBinding implements Unbinder {
  private PromotionHospitalActivity target;

  public PromotionHospitalActivity_ViewBinding(PromotionHospitalActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionHospitalActivity_ViewBinding(PromotionHospitalActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromotionHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind fail the null check.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
