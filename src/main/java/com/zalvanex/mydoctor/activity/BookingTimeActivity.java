/*
 * Lets the user pick an appointment time for a doctor and checks it against the doctor's available
 * window before moving on. init reads the doctor and hospital extras, shows the day and the
 * from/to times, and keeps the rest only to forward them. On a button press, parseTimeString turns
 * the picker's hour and minute into 12-hour text. getTimeDifferentThreeValues then tests that text
 * against the window. Only a time strictly inside it opens AppointmentConfirmActivity; any other
 * time shows a toast with the allowed range. selected_booking_time is the shared state tying these
 * steps together.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BookingTimeActivity extends BaseActivity {
    @BindView(R.id.btnAppointmentTime)
    Button btnAppointmentTime;
    @BindView(R.id.timePickerView)
    TimePicker timePickerView;
    @BindView(R.id.txtAvaliableDay)
    TextView txtAvaliableDay;
    @BindView(R.id.txtFromTime)
    TextView txtFromTime;
    @BindView(R.id.txtToTime)
    TextView txtToTime;
    int currentHour;
    int currentMinute;
    Calendar calendar;
    String amPm;
    /**
     * Filled from the incoming intent in init and passed on unchanged by intentConfirmActivity.
     * The exception is selected_booking_time, which parseTimeString rewrites on each button press.
     * available_from_time and available_to_time also bound the allowed pick.
     */
    private String doctor_id, name, qualification, experience, about, hospital_id, hospital_name, hospital_address, hospital_township, speciality,
            location, selected_booking_date, selected_date_name, selected_booking_time, gender, available_day, available_from_time, available_to_time,
            doctor_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_book_appointment_time);
        // Binding must follow initAddlayout, because the binder looks the views up in the window's
        // decor view and fails if they are not there yet.
        ButterKnife.bind(this);
        // The action bar can be absent, so both calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();
    }

    private void init() {
        //get data from intent
        doctor_id = getIntent().getStringExtra("doctor_id");
        name = getIntent().getStringExtra("doctor_name");
        qualification = getIntent().getStringExtra("qualification");
        experience = getIntent().getStringExtra("experience");
        about = getIntent().getStringExtra("about");
        hospital_id = getIntent().getStringExtra("hospital_id");
        hospital_name = getIntent().getStringExtra("hospital_name");
        hospital_address = getIntent().getStringExtra("hospital_address");
        hospital_township = getIntent().getStringExtra("hospital_township");
        speciality = getIntent().getStringExtra("speciality");
        location = getIntent().getStringExtra("location");
        selected_booking_date = getIntent().getStringExtra("selected_booking_date");
        selected_date_name = getIntent().getStringExtra("selected_date_name");
        gender = getIntent().getStringExtra("gender");
        available_day = getIntent().getStringExtra("available_day");
        available_from_time = getIntent().getStringExtra("available_from_time");
        available_to_time = getIntent().getStringExtra("available_to_time");
        doctor_photo = getIntent().getStringExtra("doctor_photo");

        calendar = Calendar.getInstance();
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        txtAvaliableDay.setText(available_day);
        txtFromTime.setText(available_from_time);
        txtToTime.setText(available_to_time);
        // The 12-hour view only changes how the picker looks; getCurrentHour still reports 0 to
        // 23, which parseTimeString depends on.
        timePickerView.setIs24HourView(false);
        //time picker
        btnAppointmentTime.setOnClickListener(view -> {
            // The picked time must be written to selected_booking_time before the range check and
            // the forward, because both read it. Each press overwrites the previous value.
            parseTimeString(timePickerView.getCurrentHour(), timePickerView.getCurrentMinute());
            if (getTimeDifferentThreeValues(available_from_time, available_to_time, selected_booking_time))
                intentConfirmActivity();
            else {
                Toast.makeText(getApplicationContext(), "TIME NOT AVAILABLE\n" +
                        "Available Time is from " + available_from_time + " to " + available_to_time, Toast.LENGTH_SHORT).show();

            }

        });
    }

    // Converts a 24-hour picker value into "h:mm AM/PM" text
    private void parseTimeString(int h, int m) {
        String suffix = "AM";
        // Example traces: 14:05 gives h 2 and PM; 0:30 gives 12 and AM; 12:15 keeps 12 and becomes
        // PM; 9:00 falls through every branch and stays AM.
        if (h > 12) {
            h -= 12;
            suffix = "PM";

        } else if (h == 0) {
            h += 12;

        } else if (h == 12) {
            suffix = "PM";
        }

        // %2d pads a one-digit hour with a space, so 9:05 becomes " 9:05 AM". Locale.ENGLISH keeps
        // the digits ASCII.
        selected_booking_time = String.format(Locale.ENGLISH, "%2d:%02d", h, m) + " " + suffix;
    }

    /**
     * Returns true only when requestTime lies strictly between startTime and endTime, so a time
     * equal to either end is rejected. All three strings are parsed as "hh:mm a" and only the time
     * of day is compared. The AM/PM marker is matched in English, as the times are written. An
     * empty string or a parse failure gives false.
     */
    public boolean getTimeDifferentThreeValues(String startTime, String endTime, String requestTime) {
        boolean valid = false;

        if (!(startTime.equals("") || endTime.equals("") || requestTime.equals(""))) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

            try {
                Date startDate = displayFormat.parse(startTime);
                Date endDate = displayFormat.parse(endTime);
                Date requestDate = displayFormat.parse(requestTime);

                // With from "09:00 AM" and to "05:00 PM", a pick of 10:30 gives "10:30 AM". That
                // is after the start and before the end, so the result is true. A pick of exactly
                // 9:00 gives false.
                if (requestDate.after(startDate) && requestDate.before(endDate))
                    valid = true;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return valid;
    }

    /**
     * Forwards every value read in init under the same keys, plus selected_booking_time, so the
     * confirmation screen gets the whole booking. It is reached only after the time passed the
     * range check.
     */
    private void intentConfirmActivity() {
        Intent intent = new Intent(this, AppointmentConfirmActivity.class);
        intent.putExtra("doctor_id", doctor_id);
        intent.putExtra("doctor_name", name);
        intent.putExtra("qualification", qualification);
        intent.putExtra("experience", experience);
        intent.putExtra("about", about);
        intent.putExtra("hospital_id", hospital_id);
        intent.putExtra("hospital_name", hospital_name);
        intent.putExtra("hospital_address", hospital_address);
        intent.putExtra("hospital_township", hospital_township);
        intent.putExtra("speciality", speciality);
        intent.putExtra("location", location);
        intent.putExtra("selected_booking_date", selected_booking_date);
        intent.putExtra("selected_date_name", selected_date_name);
        intent.putExtra("selected_booking_time", selected_booking_time);
        intent.putExtra("gender", gender);
        intent.putExtra("available_day", available_day);
        intent.putExtra("available_from_time", available_from_time);
        intent.putExtra("available_to_time", available_to_time);
        intent.putExtra("doctor_photo", doctor_photo);
        startActivity(intent);
    }
}
