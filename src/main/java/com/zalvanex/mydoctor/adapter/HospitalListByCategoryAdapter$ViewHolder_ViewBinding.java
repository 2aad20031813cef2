/*
 * Stores the row's hospitalName TextView and hospitalImage ImageView in the holder's name and
 * image fields, and unbind nulls both and releases the holder.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HospitalListByCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalListByCategoryAdapter.ViewHolder target;

  public HospitalListByCategoryAdapter$ViewHolder_ViewBinding(HospitalListByCategoryAdapter.ViewHolder target, View source) {
    // Both lookups search only beneath source, the row view.
    this.target = target;

    // Throws if an id is missing from row_hospital_list_by_category or has another view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.hospitalName, "field 'name'", TextView.class);
    // The error message names the field image, not the id hospitalImage.
    target.image = Utils.findRequiredViewAsType(source, R.id.hospitalImage, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    HospitalListByCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
