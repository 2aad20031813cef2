/*
 * Shows a doctor's profile, hospital and available day and times on a booking detail screen, using
 * only values passed in as intent extras. onCreate sets the layout, binds the views, adds an up
 * button and then calls init. init reads the extras, starts a Glide load of the doctor's photo
 * drawn as a circle, and fills the text views. The text is set at once, while the photo reaches
 * the view later through the Glide target.
 */
package com.zalvanex.mydoctor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.common.Global;

public class DoctorDetailActivity extends BaseActivity {

    @BindView(R.id.img_doctor)
    ImageView img_doctor;
    @BindView(R.id.doctorName)
    TextView drName;
    @BindView(R.id.doctorQualification)
    TextView drQualification;
    @BindView(R.id.doctorExp)
    TextView drExperience;
    @BindView(R.id.doctorAbout)
    TextView drAbout;
    @BindView(R.id.doctorHospitalName)
    TextView drHospitalName;
    @BindView(R.id.doctorHospitalAddress)
    TextView drHospitalAddress;
    @BindView(R.id.doctorHospitalTownship)
    TextView drHospitalTownship;
    @BindView(R.id.availableDay)
    TextView drAvailableDay;
    @BindView(R.id.availableFromTime)
    TextView drAvailableFromTime;
    @BindView(R.id.availableToTime)
    TextView drAvailableToTime;
    /**
     * Filled once in init from intent extras; nothing here writes them again.
     */
    private String doctor_id, name, qualification, experience, about, hospital_id, hospital_name, hospital_address, hospital_township, speciality,
            location, date, gender, available_day, available_from_time, available_to_time, doctor_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAddlayout must run before ButterKnife.bind so that the bound views exist when they
        // are looked up.
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_doctor_booking_detail);

        ButterKnife.bind(this);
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
        date = getIntent().getStringExtra("date");
        gender = getIntent().getStringExtra("gender");
        available_day = getIntent().getStringExtra("available_day");
        available_from_time = getIntent().getStringExtra("available_from_time");
        available_to_time = getIntent().getStringExtra("available_to_time");
        doctor_photo = getIntent().getStringExtra("doctor_photo");

        // The photo extra is appended to Global._API_IMAGE_PATH to form the request address.
        String url = Global._API_IMAGE_PATH + doctor_photo;
        // Loads as a bitmap so setResource can wrap it. A half-size thumbnail shows first, the
        // memory cache is bypassed while the disk keeps all versions, and profile_128 is shown
        // while loading and on error.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(getResources().getDrawable(R.drawable.profile_128))
                .error(getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(img_doctor) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img_doctor.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Text views are filled straight from the extras; the photo request above does not hold
        // them up.
        drName.setText(name);
        drQualification.setText(qualification);
        drExperience.setText(experience);
        drAbout.setText(about);
        drHospitalName.setText(hospital_name);
        drHospitalAddress.setText(hospital_address);
        drHospitalTownship.setText(hospital_township);
        drAvailableDay.setText(available_day);
        drAvailableFromTime.setText(available_from_time);
        drAvailableToTime.setText(available_to_time);
    }
}
