/*
 * Stores the row's txtDoctorName TextView and img_doctor ImageView in
 * DoctorListAdapter.ViewHolder, and unbind nulls both fields and releases the holder.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class DoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorListAdapter.ViewHolder target;

  public DoctorListAdapter$ViewHolder_ViewBinding(DoctorListAdapter.ViewHolder target, View source) {
    // Both lookups search only beneath source, the row view.
    this.target = target;

    // Throws if an id is missing from row_doctor_list or has another view type.
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", TextView.class);
    // The error message names the field imgDoctor, not the id img_doctor.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapter.ViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDoctorName = null;
    target.imgDoctor = null;
  }
}
