/*
 * Connects HospitalDetailActivity's name, address and phone text views to its layout, and clears
 * them on unbind.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target, View source) {
    this.target = target;

    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospitalName, "field 'hospitalName'", TextView.class);
    target.hospitalAddress = Utils.findRequiredViewAsType(source, R.id.hospitalAddress, "field 'hospitalAddress'", TextView.class);
    // Each lookup throws if its id is missing or the view is not a TextView, so binding fails at
    // once instead of leaving a null field.
    target.txtHospitalPhone = Utils.findRequiredViewAsType(source, R.id.hospitalPhone, "field 'txtHospitalPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalName = null;
    target.hospitalAddress = null;
    target.txtHospitalPhone = null;
  }
}
