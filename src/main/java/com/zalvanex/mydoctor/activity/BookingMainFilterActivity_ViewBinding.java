/*
 * Connects a BookingMainFilterActivity to its search button, date icon, date text and three
 * spinners. Each is looked up by id and written into the activity's fields, and unbind clears them
 * again.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class BookingMainFilterActivity_ViewBinding implements Unbinder {
  private BookingMainFilterActivity target;

  public BookingMainFilterActivity_ViewBinding(BookingMainFilterActivity target) {
    // Uses the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BookingMainFilterActivity_ViewBinding(BookingMainFilterActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, naming the field in the
    // message.
    target.search = Utils.findRequiredViewAsType(source, R.id.searchDoctor, "field 'search'", Button.class);
    target.imgDateIcon = Utils.findRequiredViewAsType(source, R.id.dateIcon, "field 'imgDateIcon'", ImageView.class);
    target.spinnerSpeciality = Utils.findRequiredViewAsType(source, R.id.speciality, "field 'spinnerSpeciality'", Spinner.class);
    target.spinnerLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'spinnerLocation'", Spinner.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'spinnerGender'", Spinner.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingMainFilterActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.imgDateIcon = null;
    target.spinnerSpeciality = null;
    target.spinnerLocation = null;
    target.spinnerGender = null;
    target.txtDate = null;
  }
}
