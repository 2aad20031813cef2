/*
 * Stores the TextView with id name under a row view in PackageHospitalAdapter.ViewHolder.name, and
 * unbind nulls it and releases the holder.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PackageHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageHospitalAdapter.ViewHolder target;

  public PackageHospitalAdapter$ViewHolder_ViewBinding(PackageHospitalAdapter.ViewHolder target, View source) {
    // source is the row itself, and ids are looked up only beneath it.
    this.target = target;

    // Throws if an id is missing from row_health_category or has another view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageHospitalAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
