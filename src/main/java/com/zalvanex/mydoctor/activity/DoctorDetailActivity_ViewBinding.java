/*
 * Binds DoctorDetailActivity's photo view and ten text views to their layout ids, and releases
 * them in unbind. Field names and ids differ in places: drExperience uses doctorExp and
 * drAvailableDay uses availableDay. This mapping must therefore follow both the layout and the
 * activity's @BindView annotations.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets any view act as the root. Each lookup fails with an exception
   * naming the field if the id is missing or not of the stated type.
   */
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
    this.target = target;

    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", ImageView.class);
    target.drName = Utils.findRequiredViewAsType(source, R.id.doctorName, "field 'drName'", TextView.class);
    target.drQualification = Utils.findRequiredViewAsType(source, R.id.doctorQualification, "field 'drQualification'", TextView.class);
    target.drExperience = Utils.findRequiredViewAsType(source, R.id.doctorExp, "field 'drExperience'", TextView.class);
    target.drAbout = Utils.findRequiredViewAsType(source, R.id.doctorAbout, "field 'drAbout'", TextView.class);
    target.drHospitalName = Utils.findRequiredViewAsType(source, R.id.doctorHospitalName, "field 'drHospitalName'", TextView.class);
    target.drHospitalAddress = Utils.findRequiredViewAsType(source, R.id.doctorHospitalAddress, "field 'drHospitalAddress'", TextView.class);
    target.drHospitalTownship = Utils.findRequiredViewAsType(source, R.id.doctorHospitalTownship, "field 'drHospitalTownship'", TextView.class);
    target.drAvailableDay = Utils.findRequiredViewAsType(source, R.id.availableDay, "field 'drAvailableDay'", TextView.class);
    target.drAvailableFromTime = Utils.findRequiredViewAsType(source, R.id.availableFromTime, "field 'drAvailableFromTime'", TextView.class);
    target.drAvailableToTime = Utils.findRequiredViewAsType(source, R.id.availableToTime, "field 'drAvailableToTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.img_doctor = null;
    target.drName = null;
    target.drQualification = null;
    target.drExperience = null;
    target.drAbout = null;
    target.drHospitalName = null;
    target.drHospitalAddress = null;
    target.drHospitalTownship = null;
    target.drAvailableDay = null;
    target.drAvailableFromTime = null;
    target.drAvailableToTime = null;
  }
}
