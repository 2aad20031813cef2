/*
 * Connects a BookingHospitalListByFilterActivity to its five views: the refresh container, the
 * list, the list and empty-state containers and the empty-message text. It finds each by id into
 * the activity's fields, and unbind nulls them again.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class BookingHospitalListByFilterActivity_ViewBinding implements Unbinder {
  private BookingHospitalListByFilterActivity target;

  /**
   * Uses the decor view as the root, so the activity's content must be set first.
   */
  public BookingHospitalListByFilterActivity_ViewBinding(BookingHospitalListByFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingHospitalListByFilterActivity_ViewBinding(BookingHospitalListByFilterActivity target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.linear_hospital = Utils.findRequiredViewAsType(source, R.id.linear_hospital_list, "field 'linear_hospital'", LinearLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.txt_empty_view = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txt_empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingHospitalListByFilterActivity target = this.target;
    // target is cleared on the first call, so unbind works once and then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recylerView = null;
    target.linear_hospital = null;
    target.linearEmpty = null;
    target.txt_empty_view = null;
  }
}
