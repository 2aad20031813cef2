/*
 * Connects a BookingDoctorListByFilterActivity to its swipe-refresh container and list view by
 * looking each up by id and storing it in the activity's fields. unbind clears those fields again,
 * so it may run only once after construction.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class BookingDoctorListByFilterActivity_ViewBinding implements Unbinder {
  private BookingDoctorListByFilterActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be in
   * place, or the required lookups throw.
   */
  public BookingDoctorListByFilterActivity_ViewBinding(BookingDoctorListByFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingDoctorListByFilterActivity_ViewBinding(BookingDoctorListByFilterActivity target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingDoctorListByFilterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recylerView = null;
  }
}
