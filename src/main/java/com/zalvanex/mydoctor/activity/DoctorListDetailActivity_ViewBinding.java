/*
 * Binds DoctorListDetailActivity's photo view and eight text views by id, and clears them in
 * unbind. Four use txt-prefixed ids (txtAddress, txtTownship, txtSpecialist, txtExperience), while
 * the rest share ids with the booking detail layout. Each field's id must match the layout this
 * activity sets.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class DoctorListDetailActivity_ViewBinding implements Unbinder {
  private DoctorListDetailActivity target;

  public DoctorListDetailActivity_ViewBinding(DoctorListDetailActivity target) {
    // Searches the decor view, so this constructor works only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorListDetailActivity_ViewBinding(DoctorListDetailActivity target, View source) {
    this.target = target;

    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", ImageView.class);
    target.drName = Utils.findRequiredViewAsType(source, R.id.doctorName, "field 'drName'", TextView.class);
    target.drQualification = Utils.findRequiredViewAsType(source, R.id.doctorQualification, "field 'drQualification'", TextView.class);
    target.drExperience = Utils.findRequiredViewAsType(source, R.id.doctorExp, "field 'drExperience'", TextView.class);
    target.drAbout = Utils.findRequiredViewAsType(source, R.id.doctorAbout, "field 'drAbout'", TextView.class);
    target.drAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'drAddress'", TextView.class);
    target.drTownship = Utils.findRequiredViewAsType(source, R.id.txtTownship, "field 'drTownship'", TextView.class);
    target.drSpecialist = Utils.findRequiredViewAsType(source, R.id.txtSpecialist, "field 'drSpecialist'", TextView.class);
    target.drTxtExperience = Utils.findRequiredViewAsType(source, R.id.txtExperience, "field 'drTxtExperience'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorListDetailActivity target = this.target;
    // Unbinding twice throws, because target is nulled before the fields and the check catches a
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_doctor = null;
    target.drName = null;
    target.drQualification = null;
    target.drExperience = null;
    target.drAbout = null;
    target.drAddress = null;
    target.drTownship = null;
    target.drSpecialist = null;
    target.drTxtExperience = null;
  }
}
