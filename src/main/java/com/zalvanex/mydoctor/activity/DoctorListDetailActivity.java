/*
 * Shows a doctor's profile opened from the doctor list: name, qualification, experience, about
 * text, address, township, speciality and a round photo. onCreate sets the layout, binds the
 * views, shows an up button and calls init. init reads intent extras into locals, starts the Glide
 * photo load and fills the text views. No extra is stored in a field, so nothing read here
 * outlives init.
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

public class DoctorListDetailActivity extends BaseActivity {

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
    @BindView(R.id.txtTownship)
    TextView drTownship;
    @BindView(R.id.txtSpecialist)
    TextView drSpecialist;
    @BindView(R.id.txtExperience)
    TextView drTxtExperience;
    @BindView(R.id.txtAddress)
    TextView drAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_doctor_detail);

        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();
    }

    private void init() {
        //get data from doctor list intent
        String doctor_id = getIntent().getStringExtra("doctor_id");
        String doctor_name = getIntent().getStringExtra("doctor_name");
        String address = getIntent().getStringExtra("address");
        String township = getIntent().getStringExtra("township");
        String qualification = getIntent().getStringExtra("qualification");
        String experience = getIntent().getStringExtra("experience");
        String specialist = getIntent().getStringExtra("specialist");
        String about = getIntent().getStringExtra("about");
        String doctor_photo = getIntent().getStringExtra("doctor_photo");

        String url = Global._API_IMAGE_PATH + doctor_photo;
        // Bitmap load with a half-size thumbnail, no memory cache and full disk caching.
        // profile_128 serves as placeholder and error image, and the image is center cropped.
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

        drName.setText(doctor_name);
        drQualification.setText(qualification);
        drExperience.setText(experience);
        drAbout.setText(about);
        drAddress.setText(address);
        drTownship.setText(township);
        drSpecialist.setText(specialist);
        // The same experience extra fills two views, doctorExp and txtExperience.
        drTxtExperience.setText(experience);
    }


}
