/*
 * Stores the row's ambulanceName TextView and ambulanceImage ImageView in the holder's name and
 * image fields, and unbind nulls both and releases the holder.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class AmbulanceListByStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmbulanceListByStateAdapter.ViewHolder target;

  public AmbulanceListByStateAdapter$ViewHolder_ViewBinding(AmbulanceListByStateAdapter.ViewHolder target, View source) {
    // Both lookups search only beneath source, the row view.
    this.target = target;

    // Throws if an id is missing from row_ambulance_list_by_state or has another view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.ambulanceName, "field 'name'", TextView.class);
    // The error message names the field image, not the id ambulanceImage.
    target.image = Utils.findRequiredViewAsType(source, R.id.ambulanceImage, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    AmbulanceListByStateAdapter.ViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
