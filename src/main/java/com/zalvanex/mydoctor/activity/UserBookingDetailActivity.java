/*
 * Shows one booking to the patient who made it, lets them cancel it or reach the hotline, and
 * collects a survey once the appointment time has passed. onCreate binds the views and builds the
 * API client, and init copies the booking fields from the launching intent and starts the details
 * request. When the details arrive, bindView fills the screen from the first returned record and
 * uses the status string to choose which of the cancel button, survey form and thank-you message
 * are visible. The cancel and survey buttons each send their own request through the same client
 * and use the shared loading dialog. A handler loop runs until onDestroy clears it.
 */
package com.zalvanex.mydoctor.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.BookingDetailModel;
import com.zalvanex.mydoctor.api.model.BookingSurveyModel;
import com.zalvanex.mydoctor.api.response.BookingDetailResponse;
import com.zalvanex.mydoctor.api.response.ResultResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.dialog.CancelReasonDialog;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.MessageBox;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBookingDetailActivity extends BaseActivity {

    /**
     * Stays null until onCreate creates it, so every request method must run after onCreate.
     */
    ApiInterface apiInterface = null;
    /**
     * ButterKnife fills these view fields during the bind call in onCreate, and they stay null
     * before it.
     */
    @BindView(R.id.img_doctor)
    ImageView img_doctor;
    @BindView(R.id.doctorName)
    TextView doctorName;
    @BindView(R.id.doctorQualification)
    TextView doctorQualification;
    @BindView(R.id.doctorExp)
    TextView doctorExp;
    @BindView(R.id.appointmentDate)
    TextView appointmentDate;
    @BindView(R.id.appointmentTime)
    TextView appointmentTime;
    @BindView(R.id.doctorHospitalName)
    TextView doctorHospitalName;
    @BindView(R.id.doctorHospitalAddress)
    TextView doctorHospitalAddress;
    @BindView(R.id.doctorHospitalTownship)
    TextView doctorHospitalTownship;

    @BindView(R.id.doctorAbout)
    TextView doctorAbout;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.txtToken)
    TextView txtToken;
    @BindView(R.id.cancelAppointment)
    Button btnCancelAppointment;
    /**
     * singlePhoneCallTextView splits this value on commas, so it can hold several numbers, and
     * each one gets its own clickable span.
     */
    String strHotlineNo = "09000000000";
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroupOne;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroupTwo;
    @BindView(R.id.radioGroup3)
    RadioGroup radioGroupThree;
    @BindView(R.id.radioGroup4)
    RadioGroup radioGroupFour;
    @BindView(R.id.message_response)
    TextView message_response;
    @BindView(R.id.layoutsuggestionMain)
    LinearLayout layoutsuggestionMain;
    @BindView(R.id.rating)
    RatingBar ratingBar;
    /**
     * cancel_status and todate are written by the cancel dialog callback just before they are
     * passed to bookingCancel.
     */
    String cancel_status;
    String cancelReason = "";
    String cancelRemark = "";
    String todate = "";
    String rating;
    /**
     * Filled from intent extras in init. booking_date must match "yyyy/MM/dd" and booking_time
     * must match "hh:mm a", because cancelBooking and surveyTime parse them with those patterns
     * and take their fallback branches on a ParseException.
     */
    String user_id;
    String[] cancelChoiceItems;
    String doctor_id;
    String booking_id;
    String hospital_id;
    String booking_date;
    String booking_time;
    String status;
    String user_name;
    String user_photo;
    String transaction_date;
    String user_type;
    String doctor_name;
    String doctor_photo;
    String is_survey;
    String hospital_token;
    /**
     * Starts empty in init and is replaced by the list from the server; bindView reads only
     * element 0.
     */
    ArrayList<BookingDetailModel> itemsList;
    /**
     * Created with the activity, so its posts run on the thread that built the activity, which is
     * the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be added before ButterKnife.bind, otherwise the annotated views cannot
        // be found.
        initAddlayout(R.layout.activity_booking_detail_new);
        ButterKnife.bind(this);
        // The client must exist before init, because init starts the details request through
        // apiInterface right away.
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FooterFragment fragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (fragment != null)
            fragment.setMODULE(1);

        // Starts the handler loop before the data load; onDestroy stops it.
        doTheAutoRefresh();
        init();
    }

    private void init() {

        // getStringExtra returns null for any missing extra. bindView calls status.equals, so the
        // launching screen must always supply "status".
        booking_id = getIntent().getStringExtra("booking_id");
        hospital_id = getIntent().getStringExtra("hospital_id");
        doctor_id = getIntent().getStringExtra("doctor_id");
        user_id = getIntent().getStringExtra("user_id");
        hospital_token = getIntent().getStringExtra("hospital_token");
        booking_date = getIntent().getStringExtra("booking_date");
        booking_time = getIntent().getStringExtra("booking_time");
        status = getIntent().getStringExtra("status");
        transaction_date = getIntent().getStringExtra("transaction_date");
        user_type = getIntent().getStringExtra("user_type");
        user_name = getIntent().getStringExtra("user_name");
        user_photo = getIntent().getStringExtra("user_photo");
        doctor_name = getIntent().getStringExtra("doctor_name");
        doctor_photo = getIntent().getStringExtra("doctor_photo");
        // A fresh empty list, so a bindView call before the response arrives would throw on
        // get(0).
        itemsList = new ArrayList<BookingDetailModel>();
        // Asynchronous: the screen is filled later, in the response callback, not when this
        // returns.
        getBookingDetails();
    }

    private void bindView() {
        // The photo file name comes from the intent, not from the server record, and is appended
        // to the API domain and image path.
        String photo_url = Global._API_DOMAIN + "/mydoctor_api//image/" + doctor_photo;
        // If the load fails, the same profile drawable used as placeholder is shown. The custom
        // target turns each loaded bitmap into a circular drawable before setting it.
        Glide.with(this)
                .asBitmap()
                .load(photo_url)
                .placeholder(getResources().getDrawable(R.drawable.profile_128))
                .error(getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(
                        new BitmapImageViewTarget(img_doctor) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            img_doctor.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        // Needs a non-empty server list; an empty list throws IndexOutOfBoundsException here.
        doctorName.setText(itemsList.get(0).getDoctor_name());
        doctorQualification.setText(itemsList.get(0).getQualification()  );
        doctorExp.setText(itemsList.get(0).getExperience());
        // The date and time come from the intent, so they show what the list screen passed, not
        // what the server returned.
        appointmentDate.setText(booking_date);
        appointmentTime.setText(booking_time);
        doctorAbout.setText(itemsList.get(0).getAbout());
        txtToken.setText(itemsList.get(0).getHospital_token());
        doctorHospitalName.setText(itemsList.get(0).getHospital_name());
        doctorHospitalAddress.setText(itemsList.get(0).getAddress());
        doctorHospitalTownship.setText(itemsList.get(0).getTownship());
        // Read here but only checked in the APPROVE branch below.
        is_survey = itemsList.get(0).getIs_survey();
        // The comparisons are exact and case-sensitive, so "pending" would fall to the final else
        // and get no status text.
        if(status.equals("PENDING")){
            txtStatus.setText(status);
            txtStatus.setTextColor(getResources().getColor(R.color.color_yellow_dark));
            btnCancelAppointment.setVisibility(View.VISIBLE);
            layoutsuggestionMain.setVisibility(View.GONE);

        }else if(status.equals("APPROVE")){
            txtStatus.setText(status);
            txtStatus.setTextColor(getResources().getColor(R.color.color_green_dark));
            btnCancelAppointment.setVisibility(View.VISIBLE);
            // surveyTime shows the survey once the booking time has passed and then hides the
            // cancel button; a survey already sent is replaced by the thank-you message.
            surveyTime();
            // This check runs after surveyTime, so a sent survey ("1") hides the form even when
            // surveyTime has just shown it.
            if(is_survey.equals("1")){
                layoutsuggestionMain.setVisibility(View.GONE);
                message_response.setVisibility(View.VISIBLE);
            }

        }else if(status.equals("REJECT")){
            txtStatus.setText(status);
            txtStatus.setTextColor(getResources().getColor(R.color.red));
            btnCancelAppointment.setVisibility(View.GONE);
            layoutsuggestionMain.setVisibility(View.GONE);
        }else if(status.equals("CANCEL")){
            txtStatus.setText(status);
            txtStatus.setTextColor(getResources().getColor(R.color.red));
            btnCancelAppointment.setVisibility(View.GONE);
            layoutsuggestionMain.setVisibility(View.GONE);
        }else{
            // Any other status leaves txtStatus unchanged and hides both actions.
            btnCancelAppointment.setVisibility(View.GONE);
            layoutsuggestionMain.setVisibility(View.GONE);
        }



    }

    /**
     * Compares with 12 only: 13 gives "PM", and every hour up to 12, such as 9, gives "AM".
     */
    public static String getAMPM(int hour) {
        if (hour > 12)
            return "PM";
        else
            return "AM";
    }



    @OnClick(R.id.cancelAppointment)
    public void cancelBooking(View view){
        // Both formats use the device's default time zone, so "now" and the booking are compared
        // in the same zone.
        DateFormat dfDate  = new SimpleDateFormat("yyyy/MM/dd");
        String setCurrentDate = dfDate.format(currentdate());

        DateFormat dfTime  = new SimpleDateFormat("hh:mm a");
        String setCurrentTime = dfTime.format(currentdate());

        // Less than 3 hours before a same-day booking: offer the hotline instead of cancelling
        int difference = 3;
        // A parse failure leaves difference at 3, which leads to the cancel dialog.
        try {

            // Only the calendar day is compared, because both sides are reduced to "yyyy/MM/dd"
            // before the equals check.
            if (dfDate.parse(booking_date).equals(dfDate.parse(setCurrentDate))){

                // Both times parse onto the same base day, so the difference is whole hours,
                // truncated toward zero. Booking 02:30 PM at 12:00 PM gives 9,000,000 / 3,600,000
                // = 2, so the hotline is offered. Booking 03:00 PM gives 3, so the dialog is
                // shown. A time already passed gives a negative number and also goes to the
                // hotline.
                difference = (int) ((dfTime.parse(booking_time).getTime() - dfTime.parse(setCurrentTime).getTime()) / (60*60*1000));
                Toast.makeText(getApplicationContext(),(difference+":"+setCurrentDate+":"+ booking_date),Toast.LENGTH_SHORT).show();

            }else {
                difference = 3;
            }

        }catch (ParseException e) {
            e.printStackTrace();
        }

        if (difference < 3) {
            // Replaces the cancel button's text with tappable hotline numbers; no request is sent.
            singlePhoneCallTextView(strHotlineNo);
        }
        else
            {
            // The actual cancel request is sent only after the user picks a reason in the dialog.
            cancelDialog();
        }


    }

    private void cancelDialog(){

        // The listener runs only when a reason is chosen; dismissing the dialog sends nothing.
        CancelReasonDialog dialog = new CancelReasonDialog(UserBookingDetailActivity.this,
                new CancelReasonDialog.OnCancelReasonSelectListener() {
                    @Override
                    public void onSelected(String reason, String remark) {
                        cancel_status = "CANCEL";
                        // The server format is 24-hour "yyyy-MM-dd HH:mm:ss", unlike the display
                        // formats. The same timestamp is passed twice, as both the cancel date and
                        // the update date.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        todate = dateFormat.format(currentdate());
                        bookingCancel(cancel_status,todate,reason,remark,todate);
                    }
                });
        dialog.setCancelable(true);
        dialog.showDialog();

    }

    /**
     * Adding zero days leaves the calendar unchanged, so this returns the current moment.
     */
    private Date currentdate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return calendar.getTime();
    }


    private void getBookingDetails() {
        // The dialog is dismissed on every outcome: after the success and error branches, and in
        // onFailure.
        LoadingDialog.showDialog(this);
        Call<BookingDetailResponse> call = apiInterface.getBookingDetails("getBookingDetails", booking_id);
        call.enqueue(new Callback<BookingDetailResponse>() {
            @Override
            public void onResponse(Call<BookingDetailResponse> call, Response<BookingDetailResponse> response) {

                if (response.isSuccessful()) {
                    BookingDetailResponse responseResult = response.body();
                    // A screen already left gets no views filled and no image load.
                    if (responseResult != null && !isDestroyed()) {
                        // The server list replaces the empty placeholder list, and bindView
                        // assumes it has at least one entry.
                        itemsList = responseResult.getBookingDetailModel();
                        bindView();
                    }

                } else {
                    // An HTTP error leaves the screen unfilled; there is no retry.
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<BookingDetailResponse> call, Throwable t) {
                LoadingDialog.dismissDialog();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bookingCancel(String cancel_status,String todate, String reason, String remark,String update_date) {
        LoadingDialog.showDialog(this);
        // booking_id comes from the field, not a parameter, so the intent extra decides which
        // booking is cancelled.
        Call<ResultResponse> call = apiInterface.bookingCancel(cancel_status,todate,booking_id,reason,remark,update_date);
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {

                if (response.isSuccessful()) {
                    ResultResponse responseResult = response.body();
                    boolean result = responseResult.isResult();
                    // Only a true result shows the info dialog, whose button finishes the
                    // activity. A false result just dismisses the loading dialog without any
                    // message.
                    if (result) {
                        MessageBox.showInfoDialog(UserBookingDetailActivity.this, "Booking Canceled!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserBookingDetailActivity.this.finish();
                            }
                        });
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                LoadingDialog.dismissDialog();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the reason to its own endpoint. Only an HTTP error or a transport failure produces a
     * message; the result flag is read but does not change the screen.
     */
    private void cancelReason(String book_id,String cancel_reason,String cancel_remark, String updated_date) {
        LoadingDialog.showDialog(this);
        Call<ResultResponse> call = apiInterface.cancelReason(book_id,cancel_reason,cancel_remark,updated_date);
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {

                if (response.isSuccessful()) {
                    ResultResponse responseResult = response.body();
                    responseResult.isResult();
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                LoadingDialog.dismissDialog();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 123 is the request code passed in onCall. A denial is only logged. A grant does not
        // place the call, so the user must tap the number again.
        if (requestCode == 123
                && !(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            Log.d("TAG", "Call Permission Not Granted");
        }
    }

    public void onCall(String phnNo) {
        // CALL_PHONE is a runtime permission. Without it, the first tap only asks for the
        // permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            // ACTION_CALL dials the number directly, without the dialer confirmation that
            // ACTION_DIAL would show.
            Intent intent = new Intent();
            String s = "tel:" + phnNo;
            intent.setAction(Intent.ACTION_CALL).setData(Uri.parse(s));
            startActivity(intent);
        }
    }

    private void singlePhoneCallTextView(String strText) {
        final String[] arrOfStr = strText.split(",");
        // split always returns at least one element for a non-empty string, so this check passes
        // for any non-empty text.
        if (arrOfStr.length > 0) {
            SpannableStringBuilder spanTxt = new SpannableStringBuilder();
            for (int i = 0; i < arrOfStr.length; i++) {
                final String result = arrOfStr[i];
                spanTxt.append("Call MyDoctor Hotline: "+result.trim());
                // The span covers the last result.length() characters just appended, which is the
                // number following the fixed label.
                spanTxt.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The number handed to onCall is the untrimmed split piece; only the
                        // displayed text is trimmed.
                        onCall(result);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The text takes the theme's link colour without an underline.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, spanTxt.length() - result.length(), spanTxt.length(), 0);
                if ((arrOfStr.length - 1) != i)
                    spanTxt.append(", ");
            }
            // Without LinkMovementMethod, taps on the button text would not reach the
            // ClickableSpan.
            btnCancelAppointment.setMovementMethod(LinkMovementMethod.getInstance());
            btnCancelAppointment.setText(spanTxt, TextView.BufferType.SPANNABLE);
        }
    }


    private void surveyTime(){
        // Uses the same date and time patterns as cancelBooking, so booking_date and booking_time
        // must be in the same formats for both.
        DateFormat dfDate  = new SimpleDateFormat("yyyy/MM/dd");
        String setCurrentDate = dfDate.format(currentdate());

        DateFormat dfTime  = new SimpleDateFormat("hh:mm a");
        String setCurrentTime = dfTime.format(currentdate());

        int bookTime = 0;
        int currentTime = 0;
        try {

            if (dfDate.parse(booking_date).equals(dfDate.parse(setCurrentDate))){

                // Both values are millisecond offsets from the same base day, cast to int before
                // comparing. For 02:30 PM against 12:00 PM, bookTime is larger, so the form stays
                // hidden.
                bookTime = (int) dfTime.parse(booking_time).getTime();
                currentTime = (int) dfTime.parse(setCurrentTime).getTime();

            }else {
                bookTime = 0;
                currentTime = 0;
            }

        }catch (ParseException e) {
            // On a parse failure both values stay 0, so the else branch shows the form.
            e.printStackTrace();
        }


        // The survey is shown only once a same-day booking time has passed (or for other days)
        if(bookTime > currentTime){
            layoutsuggestionMain.setVisibility(View.GONE);
        }else{
            // Showing the survey also hides the cancel button, so a passed appointment can no
            // longer be cancelled here.
            layoutsuggestionMain.setVisibility(View.VISIBLE);
            btnCancelAppointment.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.suggestion_button)
    public void suggestionButton(View view){

        // getCheckedRadioButtonId returns -1 when nothing in the group is checked, so all four
        // questions must be answered. The rating bar is not checked and may send "0.0".
        if(radioGroupOne.getCheckedRadioButtonId() == -1  || radioGroupTwo.getCheckedRadioButtonId() == -1 || radioGroupThree.getCheckedRadioButtonId() == -1 || radioGroupFour.getCheckedRadioButtonId() == -1)
        {
            Toast.makeText(getApplicationContext(), "Please select survey form", Toast.LENGTH_LONG).show();
            return;
        }else {
            // String.valueOf on the float rating gives forms like "4.0" or "3.5".
            rating = String.valueOf(ratingBar.getRating());

            int selectedRadioButtonOneID = radioGroupOne.getCheckedRadioButtonId();
            int selectedRadioButtonTwoID = radioGroupTwo.getCheckedRadioButtonId();
            int selectedRadioButtonThreeID = radioGroupThree.getCheckedRadioButtonId();
            int selectedRadioButtonFourID = radioGroupFour.getCheckedRadioButtonId();

            // Each checked id belongs to a RadioButton inside its group, so these lookups find the
            // chosen buttons and their labels become the answers sent.
            RadioButton selectedRadioButton1 = (RadioButton) findViewById(selectedRadioButtonOneID);
            RadioButton selectedRadioButton2 = (RadioButton) findViewById(selectedRadioButtonTwoID);
            RadioButton selectedRadioButton3 = (RadioButton) findViewById(selectedRadioButtonThreeID);
            RadioButton selectedRadioButton4 = (RadioButton) findViewById(selectedRadioButtonFourID);
            String SelRadioButtn1 =  selectedRadioButton1.getText().toString();
            String SelRadioButtn2 =  selectedRadioButton2.getText().toString();
            String SelRadioButtn3 =  selectedRadioButton3.getText().toString();
            String SelRadioButtn4 =  selectedRadioButton4.getText().toString();

            bookingSurvey(booking_id,SelRadioButtn1,SelRadioButtn2,SelRadioButtn3,SelRadioButtn4,rating,booking_date,user_id);
            // The form is swapped for the thank-you message at once, without waiting for the
            // server reply, so a failed request still leaves the form hidden.
            message_response.setVisibility(View.VISIBLE);
            layoutsuggestionMain.setVisibility(View.GONE);

        }




    }

    private void bookingSurvey(String booking_id,String survey_one,String survey_two,String survey_three,String survey_four,String rating,String booking_date, String user_id ) {
        LoadingDialog.showDialog(this);
        Call<BookingSurveyModel> call = apiInterface.bookingSurvey(booking_id,survey_one,survey_two,survey_three,survey_four,rating,booking_date,user_id);
        call.enqueue(new Callback<BookingSurveyModel>() {
            @Override
            public void onResponse(Call<BookingSurveyModel> call, Response<BookingSurveyModel> response) {

                if (response.isSuccessful()) {
                    BookingSurveyModel responseResult = response.body();
                    boolean result = responseResult.isResult();
                    // Built from the submitted arguments, not from the response, and shown only
                    // when the server reports success.
                    String message = "Survey Format: \nSurvey one:"+survey_one+"\nSurvey two:"+survey_two+"\nSurvey three:"+survey_three+"\nSurvey four: "+survey_four+"\n Total rating :"+rating;
                    if (result) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<BookingSurveyModel> call, Throwable t) {
                LoadingDialog.dismissDialog();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-posts itself every 5000 ms on the main thread until the screen is destroyed. The runnable
     * does no work besides rescheduling itself.
     */
    private void doTheAutoRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doTheAutoRefresh();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post, which ends the loop that doTheAutoRefresh keeps
        // re-posting.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
