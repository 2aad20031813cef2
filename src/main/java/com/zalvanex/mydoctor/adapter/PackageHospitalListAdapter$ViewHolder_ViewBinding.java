/*
 * Stores the row's txt_package_name TextView and main_photo ImageView in
 * PackageHospitalListAdapter.ViewHolder, and unbind nulls both fields and releases the holder.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PackageHospitalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageHospitalListAdapter.ViewHolder target;

  public PackageHospitalListAdapter$ViewHolder_ViewBinding(PackageHospitalListAdapter.ViewHolder target, View source) {
    // Both lookups search only beneath source, the row view.
    this.target = target;

    // Throws if an id is missing from row_package_hospital_list or has another view type.
    target.txtPackageName = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txtPackageName'", TextView.class);
    // The error message names the field mainPhoto, not the id main_photo.
    target.mainPhoto = Utils.findRequiredViewAsType(source, R.id.main_photo, "field 'mainPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PackageHospitalListAdapter.ViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPackageName = null;
    target.mainPhoto = null;
  }
}
