/*
 * Lets the user pick a booking date for a doctor and passes it on to the time-selection screen.
 * onCreate builds the base shell, adds this screen's layout and binds views. init then reads the
 * doctor and schedule extras, sets the calendar's shown date and lowest selectable day, and wires
 * the listeners. The calendar listener keeps selected_booking_date and selected_date_name current.
 * The button checks them against the doctor's available weekday and the current date and time
 * before next forwards everything.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.common.CommonFunc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BookingDateActivity extends BaseActivity {

    @BindView(R.id.btnAppointmentCalendar)
    Button btnAppointmentCalendar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.txtAvaliableDay)
    TextView txtAvaliableDay;
    @BindView(R.id.txtFromTime)
    TextView txtFromTime;
    @BindView(R.id.txtToTime)
    TextView txtToTime;

    /**
     * Filled from the incoming intent in init and copied back out in next; only the two selected_*
     * fields are rewritten afterwards, by init and the calendar listener.
     */
    private String doctor_id,hospital_id, name, qualification, experience, about, hospital_name, hospital_address, hospital_township, speciality, location,
            gender, doctor_photo,available_day,available_from_time,available_to_time,selected_booking_date,selected_date_name;


    String todate = "";

    boolean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede ButterKnife.bind, since the bound views exist only once this layout sits
        // inside the base frame.
        initAddlayout(R.layout.activity_book_appointment_date);
        ButterKnife.bind(this);

        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        init();
    }

    /**
     * Parses both strings as 12-hour clock times in the default locale, so both land on the same
     * base day and only the time of day counts. For example, "09:00 AM" against "05:00 PM" gives
     * true. Empty input or a parse failure leaves the result false, and equal times give false
     * because after is strict.
     */
    public boolean getTimeDifferentValues(String startTime, String endTime) {

        // true when endTime is later than startTime

        boolean result = false;

        if (startTime.equals("") || endTime.equals("")) {
            result = false;
        }
        else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

            try {
                Date date1 = simpleDateFormat.parse(startTime);
                Date date2 = simpleDateFormat.parse(endTime);

                result = date2.after(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private void init() {

        // A ParseException here, including one from the stored booking date, skips every remaining
        // step, so the listeners below are then never attached.
        try {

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

            selected_booking_date =  getIntent().getStringExtra("selected_booking_date");
            selected_date_name = getIntent().getStringExtra("selected_date_name");
            gender = getIntent().getStringExtra("gender");
            available_day = getIntent().getStringExtra("available_day");
            available_from_time = getIntent().getStringExtra("available_from_time");
            available_to_time = getIntent().getStringExtra("available_to_time");
            doctor_photo = getIntent().getStringExtra("doctor_photo");


            txtAvaliableDay.setText(available_day);
            txtFromTime.setText(available_from_time);
            txtToTime.setText(available_to_time);

            Date datenow = Calendar.getInstance().getTime();
            // If the user never touches the calendar, this converted value is what next forwards,
            // and it must parse with the yyyy/MM/dd pattern below.
            selected_booking_date = CommonFunc.getYMD(selected_booking_date);
            Log.d("Selected Booking Date", CommonFunc.getYMD(selected_booking_date));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date bookedDate = dateFormat.parse(selected_booking_date);
            long milliseconds = bookedDate.getTime();
            // Moves the visible selection to the incoming date, animated and centred. For the
            // minimum date that follows, take an instant 3,600,000 ms past a UTC day boundary and
            // an offset of +3,600,000 ms. Local time is then 7,200,000 ms into the day, so
            // subtracting that lands on the local midnight and blocks earlier days.
            calendarView.setDate(milliseconds, true, true);
            // 24*60*60*1000 = 86,400,000 ms per day; subtracting the remainder of the local time
            // truncates to local midnight.
            calendarView.setMinDate(datenow.getTime() - (datenow.getTime() + TimeZone.getDefault().getOffset(datenow.getTime())) % (24 * 60 * 60 * 1000));

            // Calendar months arrive zero-based, hence month + 1, while days stay unpadded, which
            // the yyyy/MM/dd parse still accepts. For example, month 2 and day 5 give "/03/5".
            calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {

                try {

                    // month is zero-based; pad single-digit months
                    if (month < 9){
                        selected_booking_date = year  +"/0"+ (month + 1) + "/" + dayOfMonth;
                    }

                    else {
                        selected_booking_date =year + "/" + (month + 1) + "/" + dayOfMonth;
                    }

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    Date d = simpleDateFormat.parse(selected_booking_date);



                    Log.d("To Date ", String.valueOf(d));

                    // The weekday name uses the default locale, so it matches available_day only
                    // when that extra is spelled the same way, e.g. "Monday" in an English locale.
                    String dayOfTheWeek = new SimpleDateFormat("EEEE").format(d);

                    selected_date_name = dayOfTheWeek;

                    String showabouttoast = name + " is not avaliable for " + dayOfTheWeek;

                    // Only warns here: the chosen date is still stored, and the button repeats the
                    // weekday check before moving on.
                    if (!dayOfTheWeek.equals(available_day)){
                        Toast.makeText(getApplicationContext(), showabouttoast, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            });

            btnAppointmentCalendar.setOnClickListener(v -> {
                        // The checks run in order: weekday first, then the whole date against
                        // today, then the time of day when the date is today.
                        if (selected_date_name.equals(available_day)) {

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                            // Today is formatted and parsed back with the same pattern, which
                            // drops its time part so it compares day-for-day with the selected
                            // date.
                            String currentDateandTime = simpleDateFormat.format(new Date());
                            Date dateCurrent = null;
                            Date dateforEveryThing = null;
                            try {

                                dateforEveryThing = simpleDateFormat.parse(selected_booking_date);
                                dateCurrent = simpleDateFormat.parse(currentDateandTime);


                                // a later day can always be booked
                                if (dateforEveryThing.compareTo(dateCurrent) > 0) {
                                    next();
                                }

                                if (dateforEveryThing.compareTo(dateCurrent) < 0) {
                                    Toast.makeText(BookingDateActivity.this, "Booking Time is Over!", Toast.LENGTH_LONG).show();
                                }

                                // on the same day, booking is only possible before the doctor's start time
                                if (dateforEveryThing.compareTo(dateCurrent) == 0) {


                                    // Both times are parsed with "h:mm a", so each lands on the
                                    // same base day and compareTo orders them by time of day
                                    // alone. For example, a current 8:15 AM against a start of
                                    // 9:00 AM is negative and proceeds to next.
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a");
                                    String currenttime_format = simpleDateFormat2.format(new Date());

                                    Date currentTime = simpleDateFormat2.parse(currenttime_format);

                                    Date calculateTime = simpleDateFormat2.parse(available_from_time);


                                    Log.d("Current Time ", String.valueOf(currentTime));
                                    Log.d("Selected Time ", String.valueOf(calculateTime));

                                    if (currentTime.compareTo(calculateTime)>0) {
                                        Toast.makeText(BookingDateActivity.this, "Booking Time is Over!", Toast.LENGTH_LONG).show();
                                    }

                                    if (currentTime.compareTo(calculateTime)<0) {
                                        next();
                                    }

                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        else{

                            // Reached when no date change has set a name that matches the doctor's
                            // day; nothing is forwarded.
                            String showabouttoast = name + " is only avaliable for " + available_day;

                            Toast.makeText(getApplicationContext(), showabouttoast, Toast.LENGTH_SHORT).show();


                        }

            });


        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Forwards every extra received, plus the current date selection and its weekday name, to the
     * time screen under the same keys that init reads.
     */
    private void next() {

        Intent i = new Intent(BookingDateActivity.this, BookingTimeActivity.class);
        i.putExtra("doctor_id", doctor_id);
        i.putExtra("doctor_name", name);
        i.putExtra("qualification", qualification);
        i.putExtra("experience", experience);
        i.putExtra("about", about);
        i.putExtra("hospital_id", hospital_id);
        i.putExtra("hospital_name", hospital_name);
        i.putExtra("hospital_address", hospital_address);
        i.putExtra("hospital_township", hospital_township);
        i.putExtra("speciality", speciality);
        i.putExtra("location", location);
        i.putExtra("selected_booking_date", selected_booking_date);
        i.putExtra("selected_date_name", selected_date_name);
        i.putExtra("gender", gender);
        i.putExtra("available_day", available_day);
        i.putExtra("available_from_time", available_from_time);
        i.putExtra("available_to_time", available_to_time);
        i.putExtra("doctor_photo", doctor_photo);
        startActivity(i);

    }


}
