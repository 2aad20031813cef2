/*
 * Shows one doctor's profile and hospital schedule from the extras it is started with, and lets
 * the user book either for themselves or for a family member. Ticking the family checkbox shows
 * name, phone, age and township inputs and fetches the township list for the spinner, whose chosen
 * row is kept in townShip. The book button checks those inputs only when the box is ticked, then
 * next() sends every received extra, plus the family fields, on to BookingDateActivity. The
 * checkbox listener, the button handler and next() share the chk flag and the EditText contents.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.zalvanex.mydoctor.api.model.TownshipsModel;
import com.zalvanex.mydoctor.api.response.SpecialistsResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.Global;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own spinner selection listener, so init() can register it on spnaddress.
 */
public class BookingDoctorInfoActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * These three are read from the inputs once in init(), before the user can type; the booking
     * path reads the EditTexts directly instead.
     */
    String fname;
    String fphoneno;
    String fage;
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
    @BindView(R.id.bookAppointment)
    Button bookAppointment;
    @BindView(R.id.edtname)
    EditText edtname;
    @BindView(R.id.edtphoneno)
    EditText edtphoneno;
    @BindView(R.id.edtage)
    EditText edtage;
    @BindView(R.id.chkfamilymember)
    CheckBox chkfamilymember;
    @BindView(R.id.spnaddress)
    Spinner spnaddress;
    @BindView(R.id.layoutName)
    LinearLayout layoutName;
    @BindView(R.id.layoutPhoneNo)
    LinearLayout layoutPhoneNo;
    @BindView(R.id.layoutAge)
    LinearLayout layoutAge;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;

    /**
     * Doctor, hospital and filter values taken from the starting intent in init(); next() passes
     * each one on under the same key.
     */
    private String doctor_id;
    private String name;
    private String qualification;
    private String experience;
    private String about;
    private String speciality;
    private String location;
    private String selected_booking_date;
    private String selected_date_name;
    private String hospital_id;
    private String hospital_name;
    private String hospital_township;
    private String hospital_address;
    private String gender;
    private String available_day;
    private String available_from_time;
    private String available_to_time;
    private String doctor_photo;

    /**
     * Row last reported by spnaddress. It is null until the spinner reports a selection, and
     * valid() treats the prompt row (empty id) as no choice.
     */
    TownshipsModel townShip;
    /**
     * Township rows from the latest response, with a prompt row inserted at index 0.
     */
    ArrayList<TownshipsModel> townshipList;
    ArrayAdapter<TownshipsModel> townshipAdapter;
    private ApiInterface apiInterface = null;
    /**
     * 1 while the family-member box is ticked, 0 otherwise. Only the checkbox listener changes it,
     * and next() sends it as family_member_status.
     */
    int chk = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_doctor_booking_detail);
        ButterKnife.bind(this);
        // The API proxy is created before init(), so the listeners installed there can call
        // getSpecialists() through it.
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();
    }

    /**
     * Reads the extras, fills the profile views and installs the checkbox, spinner and button
     * listeners. Any extra that is absent comes back as null, and its TextView then shows empty
     * text.
     */
    private void init() {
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

        // doctor_photo is appended to the image base path in Global. Glide first shows a half-size
        // thumbnail, bypasses the memory cache but keeps the disk cache, and uses profile_128
        // while loading and on error.
        String url = Global._API_IMAGE_PATH + doctor_photo;

        // Image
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
                    // Overriding setResource wraps each loaded bitmap in a RoundedBitmapDrawable
                    // set to circular, so the photo appears as a circle instead of a
                    // centre-cropped square.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img_doctor.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Data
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

        // Ticking shows the four family inputs and requests the townships again, so every tick
        // rebuilds the spinner's adapter. Unticking only hides the inputs: their text and townShip
        // keep their values.
        chkfamilymember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk = 1;
                    layoutName.setVisibility(View.VISIBLE);
                    layoutPhoneNo.setVisibility(View.VISIBLE);
                    layoutAge.setVisibility(View.VISIBLE);
                    layoutAddress.setVisibility(View.VISIBLE);
                    getSpecialists();
                } else {
                    chk = 0;
                    layoutName.setVisibility(View.GONE);
                    layoutPhoneNo.setVisibility(View.GONE);
                    layoutAge.setVisibility(View.GONE);
                    layoutAddress.setVisibility(View.GONE);
                }
            }
        });

        fname = edtname.getText().toString();
        fphoneno = edtphoneno.getText().toString();
        fage = edtage.getText().toString();

        // Selections on the township spinner are delivered to onItemSelected below.
        spnaddress.setOnItemSelectedListener(this);

        // Without the box ticked the user books for themselves, and no input is checked.
        bookAppointment.setOnClickListener(view -> {
            if (chkfamilymember.isChecked()) {
                if (valid()){
                    // Shows the collected family values first; townShip is non-null here because
                    // valid() returned true.
                    toast("Checked: " + chk +"\nName: " +edtname.getText().toString()+"\nPhoneno: " +edtphoneno.getText().toString()+"\nAge: " +edtage.getText().toString()+ "\nAddress: " + townShip.getTownship_id());
                    // next() must run before the reset below. It reads chk and the EditText
                    // contents, and setChecked(false) fires the listener that sets chk back to 0.
                    next();
                    // Unticking also hides the family layouts, so returning to this screen starts
                    // in the self-booking state.
                    chkfamilymember.setChecked(false);
                    edtname.getText().clear();
                    edtage.getText().clear();
                    edtphoneno.getText().clear();
                }
            } else {
                next();
            }
        });

    }

    /**
     * Builds the intent for BookingDateActivity from the stored extras and family_member_status.
     * When chk is 1 it also adds the family name, phone and age, and the chosen township id.
     */
    private void next() {
        Intent intent = new Intent(BookingDoctorInfoActivity.this, BookingDateActivity.class);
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
        intent.putExtra("gender", gender);
        intent.putExtra("available_day", available_day);
        intent.putExtra("available_from_time", available_from_time);
        intent.putExtra("available_to_time", available_to_time);
        intent.putExtra("doctor_photo", doctor_photo);
        intent.putExtra("family_member_status", chk);
        if (chk == 1) {
            intent.putExtra("family_member_name", edtname.getText().toString());
            intent.putExtra("family_member_phone_no", edtphoneno.getText().toString());
            intent.putExtra("family_member_age", edtage.getText().toString());
            // This uses the same key as the earlier location extra, so this later put replaces the
            // value received from the previous screen.
            intent.putExtra("location", townShip.getTownship_id());
        }
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Dispatches on the view id; spnaddress is the only spinner registered, and its selected
        // row is stored as townShip.
        switch (adapterView.getId()) {
            case R.id.spnaddress:
                townShip = (TownshipsModel) adapterView.getItemAtPosition(position);
                Log.e("", "");
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Calls the specialists endpoint and takes the township list from the same response. The
     * spinner is rebuilt only when the reply succeeds, the body is present, isResult() is true and
     * the specialists list is non-empty. Otherwise nothing changes, except a toast for an
     * unsuccessful reply.
     */
    private void getSpecialists() {
        apiInterface.getSpecialist("getSpecialists").enqueue(new Callback<SpecialistsResponse>() {
            @Override
            public void onResponse(Call<SpecialistsResponse> call, Response<SpecialistsResponse> response) {
                if (response.isSuccessful()) {
                    SpecialistsResponse response1 = response.body();
                    if (response1 != null) {
                        if (response1.isResult()) {
                            if (response1.getSpecialists().size() > 0) {
                                townshipList = response1.getTownships();
                                // The prompt row has an empty id, so valid() rejects it until a
                                // real township is picked. For example, three townships from the
                                // server become four rows, and index 0 is the prompt.
                                townshipList.add(0, new TownshipsModel("", "မြို့နယ် ရွေးချယ်ရန်", ""));
                                bindSpinner();
                            }
                        }
                    }
                } else {
                    // Network errors go to onFailure instead, which shows the exception's message.
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SpecialistsResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A new adapter is made on each call and replaces the spinner's old one; each row's text comes
     * from the model's toString().
     */
    public void bindSpinner() {
        townshipAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, townshipList);
        townshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnaddress.setAdapter(townshipAdapter);
    }

    private boolean valid() {
        // Fields are checked in the order name, phone, age, township. The first empty one gets
        // focus and a toast. Only the empty string fails, so whitespace-only input passes.
        if (edtname.getText().toString().equals("")) {
            edtname.requestFocus();
            toast("Enter Family Members Name!");
            return false;
        }
        if (edtphoneno.getText().toString().equals("")) {
            edtphoneno.requestFocus();
            toast("Enter Family Members Phone Number!");
            return false;
        }
        if (edtage.getText().toString().equals("")) {
            edtage.requestFocus();
            toast("Enter Family Members Age!");
            return false;
        }
        // The township list may not have arrived, or its prompt entry (empty id) is still chosen.
        if (townShip == null || townShip.getTownship_id().equals("")) {
            spnaddress.requestFocus();
            toast("Select Family Members Township!");
            return false;
        }
        return true;
    }

    //for Toast message
    private void toast(String title) {
        // Uses the activity as context, while the API callbacks use the application context.
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }
}
