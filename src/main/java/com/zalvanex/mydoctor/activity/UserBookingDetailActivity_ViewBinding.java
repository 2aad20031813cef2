/*
 * Finds each view that UserBookingDetailActivity needs inside a root view, stores it in the
 * activity's fields, and routes clicks on the cancel and suggestion buttons to the activity's
 * cancelBooking and suggestionButton methods. The two-argument constructor does all the lookups,
 * and the one-argument constructor passes the window's decor view as the root. unbind undoes the
 * work by nulling every field and detaching both click listeners. A binding can be cleared only
 * once, because a second unbind finds target already null and throws.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class UserBookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled in unbind, and that null is
   * how a second unbind is detected.
   */
  private UserBookingDetailActivity target;

  /**
   * Keeps the cancel button so unbind can still detach its listener after
   * target.btnCancelAppointment has been nulled.
   */
  private View view2131296400;

  /**
   * The suggestion button has no field on the activity, so this is the only reference kept for
   * removing its listener in unbind.
   */
  private View view2131296803;

  public UserBookingDetailActivity_ViewBinding(UserBookingDetailActivity target) {
    // The decor view is the window's root, so every lookup searches the whole activity layout; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserBookingDetailActivity_ViewBinding(final UserBookingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctorName, "field 'doctorName'", TextView.class);
    target.doctorQualification = Utils.findRequiredViewAsType(source, R.id.doctorQualification, "field 'doctorQualification'", TextView.class);
    target.doctorExp = Utils.findRequiredViewAsType(source, R.id.doctorExp, "field 'doctorExp'", TextView.class);
    target.appointmentDate = Utils.findRequiredViewAsType(source, R.id.appointmentDate, "field 'appointmentDate'", TextView.class);
    target.appointmentTime = Utils.findRequiredViewAsType(source, R.id.appointmentTime, "field 'appointmentTime'", TextView.class);
    target.doctorAbout = Utils.findRequiredViewAsType(source, R.id.doctorAbout, "field 'doctorAbout'", TextView.class);
    target.doctorHospitalName = Utils.findRequiredViewAsType(source, R.id.doctorHospitalName, "field 'doctorHospitalName'", TextView.class);
    target.doctorHospitalAddress = Utils.findRequiredViewAsType(source, R.id.doctorHospitalAddress, "field 'doctorHospitalAddress'", TextView.class);
    target.doctorHospitalTownship = Utils.findRequiredViewAsType(source, R.id.doctorHospitalTownship, "field 'doctorHospitalTownship'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", ImageView.class);
    // One lookup serves both the field and the click method, so the error description names both
    // uses.
    view = Utils.findRequiredView(source, R.id.cancelAppointment, "field 'btnCancelAppointment' and method 'cancelBooking'");
    target.btnCancelAppointment = Utils.castView(view, R.id.cancelAppointment, "field 'btnCancelAppointment'", Button.class);
    view2131296400 = view;
    // The debouncing listener drops rapid repeat clicks before they reach cancelBooking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBooking(p0);
      }
    });
    target.txtToken = Utils.findRequiredViewAsType(source, R.id.txtToken, "field 'txtToken'", TextView.class);
    target.radioGroupOne = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroupOne'", RadioGroup.class);
    target.radioGroupTwo = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroupTwo'", RadioGroup.class);
    target.radioGroupThree = Utils.findRequiredViewAsType(source, R.id.radioGroup3, "field 'radioGroupThree'", RadioGroup.class);
    target.radioGroupFour = Utils.findRequiredViewAsType(source, R.id.radioGroup4, "field 'radioGroupFour'", RadioGroup.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
    target.layoutsuggestionMain = Utils.findRequiredViewAsType(source, R.id.layoutsuggestionMain, "field 'layoutsuggestionMain'", LinearLayout.class);
    target.message_response = Utils.findRequiredViewAsType(source, R.id.message_response, "field 'message_response'", TextView.class);
    // Only the click is bound here, so the error description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.suggestion_button, "method 'suggestionButton'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggestionButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBookingDetailActivity target = this.target;
    // Reading target into a local first lets the check and the clearing below work on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorName = null;
    target.doctorQualification = null;
    target.doctorExp = null;
    target.appointmentDate = null;
    target.appointmentTime = null;
    target.doctorAbout = null;
    target.doctorHospitalName = null;
    target.doctorHospitalAddress = null;
    target.doctorHospitalTownship = null;
    target.txtStatus = null;
    target.img_doctor = null;
    target.btnCancelAppointment = null;
    target.txtToken = null;
    target.radioGroupOne = null;
    target.radioGroupTwo = null;
    target.radioGroupThree = null;
    target.radioGroupFour = null;
    target.ratingBar = null;
    target.layoutsuggestionMain = null;
    target.message_response = null;

    // The listeners are removed through this object's own view fields, because the activity's
    // matching fields are already null at this point.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
