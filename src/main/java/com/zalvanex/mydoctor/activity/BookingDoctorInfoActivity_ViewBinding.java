/*
 * Connects BookingDoctorInfoActivity's @BindView fields to their views and later releases them. A
 * constructor finds each view id under a root view, checks its type and stores it in the matching
 * field; unbind() clears every one of those fields. ButterKnife.bind(this) in the activity's
 * onCreate builds this binding after the layout is set, so the fields can be used from init()
 * onward.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class BookingDoctorInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null so that a second unbind can be detected.
   */
  private BookingDoctorInfoActivity target;

  /**
   * Uses the window's decor view as the search root, since it holds every view of the activity's
   * window.
   */
  public BookingDoctorInfoActivity_ViewBinding(BookingDoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the given class. The quoted text
   * names the field in the error raised when the view is absent or has another type, so each id
   * must exist in the current layout at bind time.
   */
  public BookingDoctorInfoActivity_ViewBinding(BookingDoctorInfoActivity target, View source) {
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
    target.bookAppointment = Utils.findRequiredViewAsType(source, R.id.bookAppointment, "field 'bookAppointment'", Button.class);
    target.edtname = Utils.findRequiredViewAsType(source, R.id.edtname, "field 'edtname'", EditText.class);
    target.edtphoneno = Utils.findRequiredViewAsType(source, R.id.edtphoneno, "field 'edtphoneno'", EditText.class);
    target.edtage = Utils.findRequiredViewAsType(source, R.id.edtage, "field 'edtage'", EditText.class);
    target.chkfamilymember = Utils.findRequiredViewAsType(source, R.id.chkfamilymember, "field 'chkfamilymember'", CheckBox.class);
    target.spnaddress = Utils.findRequiredViewAsType(source, R.id.spnaddress, "field 'spnaddress'", Spinner.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layoutName, "field 'layoutName'", LinearLayout.class);
    target.layoutPhoneNo = Utils.findRequiredViewAsType(source, R.id.layoutPhoneNo, "field 'layoutPhoneNo'", LinearLayout.class);
    target.layoutAge = Utils.findRequiredViewAsType(source, R.id.layoutAge, "field 'layoutAge'", LinearLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookingDoctorInfoActivity target = this.target;
    // A second call fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the old view hierarchy be released; the fields must not be
    // used after unbinding.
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
    target.bookAppointment = null;
    target.edtname = null;
    target.edtphoneno = null;
    target.edtage = null;
    target.chkfamilymember = null;
    target.spnaddress = null;
    target.layoutName = null;
    target.layoutPhoneNo = null;
    target.layoutAge = null;
    target.layoutAddress = null;
  }
}
