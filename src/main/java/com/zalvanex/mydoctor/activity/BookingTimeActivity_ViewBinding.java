/*
 * Assigns BookingTimeActivity's five bound view fields by looking each id up in a source view, and
 * nulls them again in unbind. The one-argument constructor searches the activity's decor view, so
 * the layout must be set first. Each required lookup throws if the id is absent or of another
 * type.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class BookingTimeActivity_ViewBinding implements Unbinder {
  private BookingTimeActivity target;

  public BookingTimeActivity_ViewBinding(BookingTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingTimeActivity_ViewBinding(BookingTimeActivity target, View source) {
    this.target = target;

    target.btnAppointmentTime = Utils.findRequiredViewAsType(source, R.id.btnAppointmentTime, "field 'btnAppointmentTime'", Button.class);
    target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimePicker.class);
    target.txtAvaliableDay = Utils.findRequiredViewAsType(source, R.id.txtAvaliableDay, "field 'txtAvaliableDay'", TextView.class);
    target.txtFromTime = Utils.findRequiredViewAsType(source, R.id.txtFromTime, "field 'txtFromTime'", TextView.class);
    target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txtToTime, "field 'txtToTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingTimeActivity target = this.target;
    // unbind works once: target is cleared before the fields, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAppointmentTime = null;
    target.timePickerView = null;
    target.txtAvaliableDay = null;
    target.txtFromTime = null;
    target.txtToTime = null;
  }
}
