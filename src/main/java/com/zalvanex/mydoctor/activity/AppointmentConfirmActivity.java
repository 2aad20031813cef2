/*
 * Shows a confirmation of the appointment picked on the previous screen, built from intent extras,
 * and books it on tap. init() reads the stored user with Paper, fills the doctor, hospital, date
 * and time fields and loads the doctor photo as a circle with Glide. Confirming checks that a time
 * was chosen, then sends the hospital, doctor, user id, date, time, a PENDING status and today's
 * date to the API with a loading dialog shown until the answer. A positive result shows an info
 * dialog that restarts MainActivity in a fresh task; a negative result is reported as an existing
 * booking for that date and time.
 */
package com.zalvanex.mydoctor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.response.ResultResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.common.Global;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.MessageBox;

import io.paperdb.Paper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentConfirmActivity extends BaseActivity {
    @BindView(R.id.confirmAppointment)
    Button confirmAppointment;
    @BindView(R.id.doctorName)
    TextView drName;
    @BindView(R.id.doctorQualification)
    TextView drQualification;
    @BindView(R.id.doctorExp)
    TextView drExperience;
    @BindView(R.id.appointmentDate)
    TextView appointmentDate;
    @BindView(R.id.appointmentTime)
    TextView appointmentTime;
    @BindView(R.id.doctorAbout)
    TextView drAbout;
    @BindView(R.id.doctorHospitalName)
    TextView drHospitalName;
    @BindView(R.id.doctorHospitalAddress)
    TextView drHospitalAddress;
    @BindView(R.id.doctorHospitalTownship)
    TextView drHospitalTownship;
    @BindView(R.id.img_doctor)
    ImageView img_doctor;
    /**
     * Chosen date and time from the intent, shown on screen and sent unchanged with the booking.
     */
    private String appointment_date, appointment_time;
    ApiInterface apiInterface = null;
    /**
     * User read from Paper storage; its user id is sent with the booking.
     */
    UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is added through BaseActivity's initAddlayout(), and binding comes after it
        // so the views exist.
        initAddlayout(R.layout.activity_appointment_confirm);
        ButterKnife.bind(this);
        // Bookings use the RetrofitAPIClient client.
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();

        // Booking only starts when valid() passes.
        confirmAppointment.setOnClickListener(v -> {
            if (valid()) {
                insertBookingNew();
            }

        });
    }

    private void init() {
        // An empty UserModel is used when nothing is stored under "user_info".
        userModel = Paper.book().read("user_info", new UserModel());
        String doctor_name = getIntent().getStringExtra("doctor_name");
        String qualification = getIntent().getStringExtra("qualification");
        String exp = getIntent().getStringExtra("experience");
        appointment_date = getIntent().getStringExtra("selected_booking_date");
        appointment_time = getIntent().getStringExtra("selected_booking_time");
        String about = getIntent().getStringExtra("about");
        String hospital_name = getIntent().getStringExtra("hospital_name");
        String hospital_address = getIntent().getStringExtra("hospital_address");
        String hospital_township = getIntent().getStringExtra("hospital_township");
        // The photo URL is the image path prefix followed by the "doctor_photo" extra.
        String mediaPath = Global._API_IMAGE_PATH + getIntent().getStringExtra("doctor_photo");
        // Loaded as a bitmap with a half-size thumbnail first, skipping the memory cache but
        // caching on disk; the profile picture is shown while loading and on error.
        Glide.with(this)
                .asBitmap()
                .load(mediaPath)
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(getResources().getDrawable(R.drawable.profile_128))
                .error(getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(img_doctor) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img_doctor.setImageDrawable(circularBitmapDrawable);
                    }
                });


        drName.setText(doctor_name);
        drQualification.setText(qualification);
        drExperience.setText(exp);
        appointmentDate.setText(appointment_date);
        appointmentTime.setText(appointment_time);
        drAbout.setText(about);
        drHospitalName.setText(hospital_name);
        drHospitalAddress.setText(hospital_address);
        drHospitalTownship.setText(hospital_township);
    }

    private void insertBookingNew() {
        // Dismissed in both callbacks once the request finishes.
        LoadingDialog.showDialog(this);
        String hospital_id = getIntent().getStringExtra("hospital_id");
        String doctor_id = getIntent().getStringExtra("doctor_id");
        int user_id = userModel.getUser_id();
        String date = appointment_date;
        String time = appointment_time;
        // New bookings are sent with the status PENDING.
        String status = "PENDING";
        // Booking date is the current date from CommonFunc.getCurrentYMD(), separate from the
        // appointment date.
        String booking_date = CommonFunc.getCurrentYMD();
        apiInterface.insertBookingNew(hospital_id, doctor_id, user_id, date, time, status, booking_date).enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                if (response.isSuccessful()) {
                    ResultResponse response1 = response.body();
                    // With a null body no message is shown; only the loading dialog is dismissed
                    // below.
                    if (response1 != null) {
                        // The server's false result is shown as a booking already held for the
                        // same date and time.
                        if (response1.isResult()) {
                            /*show message*/
                            MessageBox.showInfoDialog(AppointmentConfirmActivity.this, "Booking Done!", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(AppointmentConfirmActivity.this, MainActivity.class);
                                    // MainActivity becomes the root of a new task, so back does
                                    // not return to the booking screens, and this screen is
                                    // finished.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), "You are already booking with selected date and time for appointment! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                // Runs after every response branch, so the dialog closes whether or not the
                // booking went through.
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissDialog();
            }
        });
    }

    private boolean valid(){
        // Only the time is checked; a missing date is not caught here.
        if(appointment_time == null){
            Toast.makeText(AppointmentConfirmActivity.this,"Select available time!",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
