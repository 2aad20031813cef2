/*
 * Connects a PromotionHospitalAdapter.ViewHolder to its row: the constructor finds the hospital
 * name text, the address text and the image view in the source view and assigns them to the
 * holder's fields. unbind sets all three back to null and drops the target. After that the binder
 * can't be used again.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PromotionHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionHospitalAdapter.ViewHolder target;

  public PromotionHospitalAdapter$ViewHolder_ViewBinding(
      PromotionHospitalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or the view has another class,
    // and the quoted text names the field in the error.
    target.txtHospital_Name = Utils.findRequiredViewAsType(source, R.id.txtHospital_name, "field 'txtHospital_Name'", TextView.class);
    target.txtHospital_Address = Utils.findRequiredViewAsType(source, R.id.txtHospital_address, "field 'txtHospital_Address'", TextView.class);
    target.imgHospital = Utils.findRequiredViewAsType(source, R.id.img_hospital, "field 'imgHospital'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromotionHospitalAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second call sees null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHospital_Name = null;
    target.txtHospital_Address = null;
    target.imgHospital = null;
  }
}
