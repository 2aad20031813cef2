/*
 * Drives the booking screens as a logged-in patient and checks the rules along the way: the
 * doctor's hours in the time picker, the township a family member needs, a repeated booking,
 * behaviour with the server stopped, and which booking statuses offer cancelling and the survey.
 * The private helpers at the end set spinners, time pickers and the family form, then let the main
 * looper run, so each test can read the resulting screen, dialog or toast straight away. Tests
 * that change the default locale or time zone restore it in a finally block, so later tests keep
 * the usual setting.
 */
package com.zalvanex.mydoctor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.activity.*;
import com.zalvanex.mydoctor.api.model.TownshipsModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTest {

    /** Logged in as seed user 1 (Mya Mya), stored the way the phone login stores it. */
    @Before
    public void login() {
        loginAs(1, "Mya Mya");
    }

    @Test
    public void bookingFromHomeToConfirmThenTheSameAgainIsRefused() {
        // Home entry 0 opens the booking filter. Its specialist spinner fills asynchronously, so
        // the test waits for all five entries before it selects any.
        BookingMainFilterActivity filter = fromHome(0, BookingMainFilterActivity.class);
        Spinner speciality = filter.findViewById(R.id.speciality);
        waitFor("specialists", () -> speciality.getCount() == 5);
        select(speciality, 1);                                   // Cardiology
        select(filter.findViewById(R.id.location), 1);          // Kamayut
        select(filter.findViewById(R.id.gender), 1);            // Male: Dr. Aung Min, Mondays at Shwe Pyi
        // The chosen doctor only works on Mondays, so the next Monday after today is entered in
        // the dialog that the date field opens.
        Calendar monday = next("Monday");
        click(filter.findViewById(R.id.date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(filter.findViewById(R.id.searchDoctor));

        // Each follow gets the screen that was just clicked and the activity class expected to
        // open next, so every step of the flow is checked in order.
        BookingHospitalListByFilterActivity hospitals = follow(filter, BookingHospitalListByFilterActivity.class);
        RecyclerView list = hospitals.findViewById(R.id.recylerView);
        waitForItems(list, 1);
        assertTrue(texts(list).contains("Shwe Pyi Hospital"));
        // Tapping the only matching hospital leads to its doctors, filtered by the gender chosen
        // above.
        tapRow(list, 0);
        BookingDoctorListByFilterActivity doctors = follow(hospitals, BookingDoctorListByFilterActivity.class);
        RecyclerView doctorList = doctors.findViewById(R.id.recylerView);
        waitForItems(doctorList, 1);
        assertEquals(1, doctorList.getAdapter().getItemCount());      // Dr. Hnin Wai, a woman, is filtered out
        assertTrue(texts(doctorList).contains("Dr. Aung Min"));
        tapRow(doctorList, 0);
        BookingDoctorInfoActivity info = follow(doctors, BookingDoctorInfoActivity.class);
        click(info.findViewById(R.id.bookAppointment));
        BookingDateActivity date = follow(info, BookingDateActivity.class);
        click(date.findViewById(R.id.btnAppointmentCalendar));
        BookingTimeActivity time = follow(date, BookingTimeActivity.class);
        pick(time, 10, 30);
        AppointmentConfirmActivity confirm = follow(time, AppointmentConfirmActivity.class);
        // The time picked as 10:30 in 24-hour terms must appear on the confirm screen in 12-hour
        // form with AM.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("10:30 AM"));
        click(confirm.findViewById(R.id.confirmAppointment));
        // The success dialog is found as the latest dialog once it is an AlertDialog, and
        // accepting it must lead back to the home screen.
        waitFor("Booking Done!", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        follow(confirm, MainActivity.class);

        // A second confirm screen started with the same intent repeats the same doctor, date and
        // time, and the server must refuse it with a toast.
        AppointmentConfirmActivity again = start(AppointmentConfirmActivity.class, confirm.getIntent());
        click(again.findViewById(R.id.confirmAppointment));
        waitForToast("You are already booking");
    }

    /** The doctor's hours, written in English, decide whatever the phone's language. */
    @Test
    public void aTimeOutsideTheDoctorsHoursIsRefusedAndOneInsideTakenInMyanmar() {
        // The default locale is saved first so the finally block can put it back after the Myanmar
        // locale is set.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("my", "MM"));
        try {
            BookingTimeActivity time = start(BookingTimeActivity.class, new Intent()
                    .putExtra("available_from_time", "09:00 AM").putExtra("available_to_time", "12:00 PM"));
            pick(time, 12, 0);      // the end itself is outside: the range is open at both ends
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("TIME NOT AVAILABLE"));
            assertNull(shadowOf(time).getNextStartedActivity());
            // 10:30 lies strictly between 09:00 AM and 12:00 PM, so the next screen starts, and
            // the time it carries is written in English even though the default locale is Myanmar.
            pick(time, 10, 30);
            assertEquals("10:30 AM", shadowOf(time).getNextStartedActivity().getStringExtra("selected_booking_time"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aFamilyMembersBookingNeedsTheirTownship() {
        BookingDoctorInfoActivity info = start(BookingDoctorInfoActivity.class, new Intent().putExtra("location", "1"));
        click(info.findViewById(R.id.chkfamilymember));
        Spinner township = info.findViewById(R.id.spnaddress);
        // Ticking the family-member box loads the townships; the test waits for more than one
        // entry because it later selects position 1.
        waitFor("townships", () -> township.getCount() > 1);
        fillFamilyMember(info);
        click(info.findViewById(R.id.bookAppointment));
        // With name, phone and age filled but the spinner still at position 0, booking is refused
        // with a toast and no activity starts.
        assertEquals("Select Family Members Township!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        select(township, 1);
        click(info.findViewById(R.id.bookAppointment));
        // Once a township is chosen, the location extra sent on carries that township's id in
        // place of the location the screen was started with.
        assertEquals(((TownshipsModel) township.getItemAtPosition(1)).getTownship_id(),
                shadowOf(info).getNextStartedActivity().getStringExtra("location"));
    }

    /** Without the server's lists, searching and a family booking ask again instead of crashing. */
    @Test
    public void withoutTheServerBookingAsksAgain() {
        // With the server stopped, the filter's list request fails. Waiting for exactly one toast
        // makes sure that failure has been handled before search is clicked, and search must then
        // start nothing.
        server.stop();
        BookingMainFilterActivity filter = start(BookingMainFilterActivity.class);
        waitFor("the failed request", () -> ShadowToast.shownToastCount() == 1);
        click(filter.findViewById(R.id.searchDoctor));
        assertNull(shadowOf(filter).getNextStartedActivity());

        BookingDoctorInfoActivity info = start(BookingDoctorInfoActivity.class);
        click(info.findViewById(R.id.chkfamilymember));
        // The toast count reaches three once this screen's failed requests have added two more
        // toasts to the one from the filter screen.
        waitFor("the failed request", () -> ShadowToast.shownToastCount() == 3);
        fillFamilyMember(info);
        click(info.findViewById(R.id.bookAppointment));
        // With no townships loaded at all, a family booking still gets the township prompt and no
        // next screen.
        assertEquals("Select Family Members Township!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aFirstBookingBringsTheEmptyListBack() {
        // User 9 is expected to have no bookings yet, so the list opens on its empty view.
        loginAs(9, "Ko Ko");
        // The controller is kept so the list screen can be paused and resumed after the booking is
        // made.
        ActivityController<UserBookingListActivity> controller = Robolectric.buildActivity(UserBookingListActivity.class,
                new Intent().putExtra("user_id", 9).putExtra("user_type", "PATIENT")).setup();
        UserBookingListActivity bookings = controller.get();
        View empty = bookings.findViewById(R.id.linear_empty);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        AppointmentConfirmActivity confirm = start(AppointmentConfirmActivity.class, new Intent().putExtra("hospital_id", "1")
                .putExtra("doctor_id", "1").putExtra("selected_booking_date", "2030/02/04").putExtra("selected_booking_time", "10:00 AM"));
        click(confirm.findViewById(R.id.confirmAppointment));
        waitFor("Booking Done!", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The pause and resume are expected to reload the list, and the new booking must then
        // replace the empty view with a visible list of one row.
        controller.pause().resume();
        RecyclerView list = bookings.findViewById(R.id.recylerView);
        waitForItems(list, 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void anApprovedBookingLaterTodayCanBeCancelledAndIsNotSurveyedYet() {
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        // A zone where it is early morning now, so 11:59 PM is later today at any hour of the run.
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // The offset is 6 minus the UTC hour, so local time is always about 06:00. For example, at
        // 14 UTC the zone is UTC-8, which leaves about 18 hours before 11:59 PM.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(6 - utcHour)));
        try {
            // SimpleDateFormat uses the zone just set as default, so this is today's date in that
            // zone.
            String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            UserBookingDetailActivity detail = start(UserBookingDetailActivity.class, new Intent().putExtra("booking_id", "1")
                    .putExtra("status", "APPROVE").putExtra("booking_date", today).putExtra("booking_time", "11:59 PM"));
            waitFor("the details", () -> detail.<TextView>findViewById(R.id.txtStatus).length() > 0);
            // An approved booking that is still ahead of now hides the survey and offers
            // cancelling.
            assertEquals(View.GONE, detail.findViewById(R.id.layoutsuggestionMain).getVisibility());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.cancelAppointment).getVisibility());
        } finally {
            java.util.TimeZone.setDefault(before);
        }
    }

    @Test
    public void leavingABookingBeforeItsDetailsArriveLeavesNothingRunning() throws InterruptedException {
        // setup runs the screen up to resumed, and it is then paused, stopped and destroyed at
        // once, before its details request can answer.
        ActivityController<UserBookingDetailActivity> controller = Robolectric.buildActivity(UserBookingDetailActivity.class,
                new Intent().putExtra("booking_id", "1").putExtra("status", "APPROVE")
                        .putExtra("booking_date", "2024/01/15").putExtra("booking_time", "10:00 AM")).setup();
        controller.pause().stop().destroy();
        Thread.sleep(300);                                   // the details arrive after the screen is gone
        idle();
        // Once the late reply has been processed, Duration.ZERO here means that no task is left
        // scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void cancelAPendingBookingWithAReason() {
        UserBookingListActivity bookings = myBookings();
        RecyclerView list = bookings.findViewById(R.id.recylerView);
        // Row 0 is the newest booking, because the list shows the newest first.
        tapRow(list, 0);                                       // booking 7, PENDING
        UserBookingDetailActivity detail = follow(bookings, UserBookingDetailActivity.class);
        // The wait ends only when the fetched details have set the status to PENDING, which means
        // cancelling is offered.
        waitFor("the details", () -> detail.<TextView>findViewById(R.id.txtStatus).getText().toString().equals("PENDING"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancelAppointment).getVisibility());
        click(detail.findViewById(R.id.cancelAppointment));
        Dialog reason = ShadowDialog.getLatestDialog();
        // The reason dialog is the latest dialog shown; its first radio button is chosen before OK
        // is pressed.
        click(((RadioGroup) reason.findViewById(R.id.radioGroupCancel)).getChildAt(0));
        click(reason.findViewById(R.id.btnOk));
        waitFor("Booking Canceled!", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the cancel confirmation must close the detail screen.
        assertTrue(detail.isFinishing());

        // A new list screen started with the same intent reloads from the server: six rows are
        // still shown, and the top row now says CANCEL.
        RecyclerView again = start(UserBookingListActivity.class, bookings.getIntent()).findViewById(R.id.recylerView);
        waitForItems(again, 6);
        assertTrue(texts(again.getChildAt(0)).contains("CANCEL"));
    }

    @Test
    public void surveyOfAPastApprovedBooking() {
        UserBookingListActivity bookings = myBookings();
        tapRow(bookings.findViewById(R.id.recylerView), 5);      // booking 1, APPROVE on 2024/01/15, no survey
        UserBookingDetailActivity detail = follow(bookings, UserBookingDetailActivity.class);
        View survey = detail.findViewById(R.id.layoutsuggestionMain);
        // The survey section shows only after the details arrive. For this past approved booking
        // it replaces the cancel button.
        waitFor("the survey", () -> survey.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.cancelAppointment).getVisibility());
        // One answer is clicked for each of the four survey questions and a rating of 4 is set
        // before submitting.
        for (int id : new int[]{R.id.survey1Good, R.id.survey2Fair, R.id.survey3Good, R.id.survey4Poor}) {
            click(detail.findViewById(id));
        }
        ((RatingBar) detail.findViewById(R.id.rating)).setRating(4);
        click(detail.findViewById(R.id.suggestion_button));
        waitForToast("Survey Format");
        // After a successful submit the survey hides and the response message shows in its place.
        assertEquals(View.GONE, survey.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.message_response).getVisibility());
    }

    /** Which statuses offer cancelling and the survey: REJECT and CANCEL neither; a surveyed APPROVE thanks. */
    @Test
    public void statusesDecideCancelAndSurvey() {
        UserBookingListActivity bookings = myBookings();
        RecyclerView list = bookings.findViewById(R.id.recylerView);
        // rows newest first: 7, 6 (APPROVE, surveyed), 4 (CANCEL), 3 (REJECT), 2, 1
        int[][] rows = {{1, View.VISIBLE}, {2, View.GONE}, {3, View.GONE}};
        for (int[] row : rows) {
            waitForItems(list, 6);                             // lays the rows out again after the last detail
            tapRow(list, row[0]);
            UserBookingDetailActivity d = follow(bookings, UserBookingDetailActivity.class);
            waitFor("the details", () -> d.<TextView>findViewById(R.id.txtStatus).length() > 0);
            assertEquals(View.GONE, d.findViewById(R.id.cancelAppointment).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.layoutsuggestionMain).getVisibility());
            assertEquals(row[1], d.findViewById(R.id.message_response).getVisibility());
        }
    }

    @Test
    public void theSpecialistSpinnerAdapterShowsEachTitle() {
        java.util.ArrayList<com.zalvanex.mydoctor.api.model.SpecialistsModel> specialists = new java.util.ArrayList<>();
        specialists.add(new com.zalvanex.mydoctor.api.model.SpecialistsModel("2", "Cardiology"));
        Spinner spinner = new Spinner(org.robolectric.RuntimeEnvironment.getApplication());
        // The adapter is built directly with one specialist, and its row view for position 0 must
        // be a TextView showing the title.
        View row = new com.zalvanex.mydoctor.adapter.SpinnerAdapter(spinner.getContext(), specialists).getView(0, null, spinner);
        assertEquals("Cardiology", ((TextView) row).getText().toString());
    }

    private UserBookingListActivity myBookings() {
        // Reaches the bookings through the home profile image and the profile's booking entry, as
        // a user would, and returns once all six rows of the logged-in user are laid out.
        MainActivity home = start(MainActivity.class);
        click(home.findViewById(R.id.imgProfile));
        UserProfileActivity profile = follow(home, UserProfileActivity.class);
        click(profile.findViewById(R.id.layoutBooking));
        UserBookingListActivity bookings = follow(profile, UserBookingListActivity.class);
        waitForItems(bookings.findViewById(R.id.recylerView), 6);
        return bookings;
    }

    /**
     * Fills in name, phone and age, and leaves the township spinner for each test to set or skip.
     */
    private static void fillFamilyMember(Activity info) {
        ((EditText) info.findViewById(R.id.edtname)).setText("Aye Aye");
        ((EditText) info.findViewById(R.id.edtphoneno)).setText("09123456789");
        ((EditText) info.findViewById(R.id.edtage)).setText("60");
    }

    private static void select(Spinner s, int position) {
        // The looper is idled after setSelection so that any work the selection posts runs before
        // the next step reads the screen.
        s.setSelection(position);
        idle();
    }

    /** The first day from tomorrow whose weekday name (as the booking screens format it) is `day`. */
    private static Calendar next(String day) {
        Calendar c = Calendar.getInstance();
        // Counting starts from tomorrow, so if today is Monday the result is seven days ahead. The
        // weekday name is formatted in the default locale.
        do c.add(Calendar.DATE, 1); while (!new SimpleDateFormat("EEEE").format(c.getTime()).equals(day));
        return c;
    }

    /**
     * setHour takes 24-hour values, so pick(time, 12, 0) is noon; the time button is clicked after
     * both values are set.
     */
    private static void pick(Activity time, int hour, int minute) {
        TimePicker picker = time.findViewById(R.id.timePickerView);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(time.findViewById(R.id.btnAppointmentTime));
    }

    private static void waitForToast(String start) {
        // The toast is matched by its prefix, and null is checked first because no toast may have
        // been shown yet.
        waitFor("toast " + start, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(start));
    }
}
