/*
 * Binds the date screen's button, calendar and three text views to the activity's fields by id,
 * and unbind nulls them and the target again. The activity calls bind only after its content
 * layout is added, which these required lookups depend on.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class BookingDateActivity_ViewBinding implements Unbinder {
  private BookingDateActivity target;

  /**
   * Roots the lookups at the window's decor view, which also contains the base shell's frame where
   * the screen layout was added.
   */
  public BookingDateActivity_ViewBinding(BookingDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingDateActivity_ViewBinding(BookingDateActivity target, View source) {
    this.target = target;

    // Any id missing from the inflated layout, or a view of another class, makes this throw with
    // the field's name.
    target.btnAppointmentCalendar = Utils.findRequiredViewAsType(source, R.id.btnAppointmentCalendar, "field 'btnAppointmentCalendar'", Button.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.txtAvaliableDay = Utils.findRequiredViewAsType(source, R.id.txtAvaliableDay, "field 'txtAvaliableDay'", TextView.class);
    target.txtFromTime = Utils.findRequiredViewAsType(source, R.id.txtFromTime, "field 'txtFromTime'", TextView.class);
    target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txtToTime, "field 'txtToTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingDateActivity target = this.target;
    // A second unbind throws rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAppointmentCalendar = null;
    target.calendarView = null;
    target.txtAvaliableDay = null;
    target.txtFromTime = null;
    target.txtToTime = null;
  }
}
