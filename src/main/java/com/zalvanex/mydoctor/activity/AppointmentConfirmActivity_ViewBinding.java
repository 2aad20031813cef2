/*
 * Binds the confirmation screen's views into the activity's fields. The constructor looks up each
 * view id under a root view and casts it to the field's widget type, and unbind clears the same
 * fields again. Construction has to come after the layout is set, because every lookup is
 * required. Each binding object may be unbound only once.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class AppointmentConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks this binding as spent.
   */
  private AppointmentConfirmActivity target;

  /**
   * Uses the window's decor view as the root, so a view anywhere in the activity's hierarchy can
   * be found.
   */
  public AppointmentConfirmActivity_ViewBinding(AppointmentConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentConfirmActivity_ViewBinding(AppointmentConfirmActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view is not of the given class.
    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", ImageView.class);
    target.drName = Utils.findRequiredViewAsType(source, R.id.doctorName, "field 'drName'", TextView.class);
    target.drQualification = Utils.findRequiredViewAsType(source, R.id.doctorQualification, "field 'drQualification'", TextView.class);
    target.drExperience = Utils.findRequiredViewAsType(source, R.id.doctorExp, "field 'drExperience'", TextView.class);
    target.appointmentDate = Utils.findRequiredViewAsType(source, R.id.appointmentDate, "field 'appointmentDate'", TextView.class);
    target.appointmentTime = Utils.findRequiredViewAsType(source, R.id.appointmentTime, "field 'appointmentTime'", TextView.class);
    target.drAbout = Utils.findRequiredViewAsType(source, R.id.doctorAbout, "field 'drAbout'", TextView.class);
    target.drHospitalName = Utils.findRequiredViewAsType(source, R.id.doctorHospitalName, "field 'drHospitalName'", TextView.class);
    target.drHospitalAddress = Utils.findRequiredViewAsType(source, R.id.doctorHospitalAddress, "field 'drHospitalAddress'", TextView.class);
    target.drHospitalTownship = Utils.findRequiredViewAsType(source, R.id.doctorHospitalTownship, "field 'drHospitalTownship'", TextView.class);
    target.confirmAppointment = Utils.findRequiredViewAsType(source, R.id.confirmAppointment, "field 'confirmAppointment'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the remaining lines clear the views, while
    // a second unbind call sees null and throws.
    AppointmentConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_doctor = null;
    target.drName = null;
    target.drQualification = null;
    target.drExperience = null;
    target.appointmentDate = null;
    target.appointmentTime = null;
    target.drAbout = null;
    target.drHospitalName = null;
    target.drHospitalAddress = null;
    target.drHospitalTownship = null;
    target.confirmAppointment = null;
  }
}
