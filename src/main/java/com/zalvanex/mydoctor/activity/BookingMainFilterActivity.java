/*
 * Collects booking search criteria (speciality, township, date and gender) and launches the
 * hospital list with them. At start it fetches specialities and townships in one API call, puts a
 * placeholder row at the top of each list and fills both spinners; gender comes from a
 * string-array resource. A picked date arrives in onDateSet, which stores a dd-MM-yyyy string and
 * its weekday name. The search button runs valid, which requires a real speciality and a date;
 * intendDetail then packs the chosen ids and values into the intent.
 */
package com.zalvanex.mydoctor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.SpecialistsModel;
import com.zalvanex.mydoctor.api.model.TownshipsModel;
import com.zalvanex.mydoctor.api.response.SpecialistsResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.DatePickerFragment;
import com.zalvanex.mydoctor.util.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingMainFilterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.dateIcon)
    ImageView imgDateIcon;
    @BindView(R.id.date)
    TextView txtDate;
    @BindView(R.id.searchDoctor)
    Button search;
    @BindView(R.id.speciality)
    Spinner spinnerSpeciality;
    @BindView(R.id.location)
    Spinner spinnerLocation;
    @BindView(R.id.gender)
    Spinner spinnerGender;
    ArrayAdapter<CharSequence> genderAdapter;
    /**
     * Stays null until a usable specialist response arrives and bindSpinner runs.
     */
    ArrayAdapter<SpecialistsModel> specialistAdapter = null;
    ArrayAdapter<TownshipsModel> townshipAdapter;
    /**
     * Replaced by the response's list in getSpecialists; after that, index 0 holds the placeholder
     * row.
     */
    ArrayList<SpecialistsModel> specialistList = null;
    ArrayList<TownshipsModel> townshipList;
    /**
     * selected_booking_date stays null until onDateSet runs, and valid relies on that null to
     * detect that no date was picked. The two hints are HTML strings with a coloured asterisk.
     */
    String selected_booking_date, selected_date_name, specialistHint, dateHint;
    private ApiInterface apiInterface = null;
    /**
     * Set by onItemSelected and null until the speciality spinner reports a selection.
     */
    SpecialistsModel specialist;
    /**
     * Set by onItemSelected from the location spinner.
     */
    TownshipsModel townShip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_find_doctor);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initialize();
    }

    private void initialize() {
        specialistList = new ArrayList<>();
        townshipList = new ArrayList<>();

        // The icon and the date text both open the same picker dialog.
        imgDateIcon.setOnClickListener((View v) -> {
            DatePickerFragment newFragment = new DatePickerFragment();
            newFragment.show(getSupportFragmentManager(), "date picker");
        });

        txtDate.setOnClickListener((View v) -> {
            DatePickerFragment newFragment = new DatePickerFragment();
            newFragment.show(getSupportFragmentManager(), "date picker");
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (valid()) {
                    intendDetail();
                }
            }
        });
        // The request starts before the gender adapter is set; the speciality and location
        // spinners stay empty until the callback runs bindSpinner.
        getSpecialists();

        genderAdapter = ArrayAdapter.createFromResource(this, R.array.gender, android.R.layout.simple_spinner_item);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(genderAdapter);

        // Gender has no listener; intendDetail reads its selected value directly.
        spinnerSpeciality.setOnItemSelectedListener(this);
        spinnerLocation.setOnItemSelectedListener(this);

        // Kept as HTML for rendering; getSpecialists and valid both use its plain-text form from
        // Html.fromHtml so they match each other.
        specialistHint = "<font color='#FF0000'>*</font> \u1021\u1011\u1030\u1038\u1000\u102f\u1006\u101b\u102c\u101d\u1014\u103a\u1019\u103b\u102c\u1038\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u101b\u1014\u103a";
        dateHint = "<font color='red'>*</font> \u1015\u103c\u101e\u101c\u102d\u102f\u101e\u100a\u1037\u103a \u1014\u1031\u1037\u101b\u1000\u103a";
        // The date field starts out showing the hint, not a date, which is why
        // selected_booking_date, not the field text, signals a picked date.
        txtDate.setText(Html.fromHtml(dateHint));

    }

    private boolean valid() {
        // Compared by displayed text, so the row 0 hint added in getSpecialists counts as "nothing
        // selected".
        // No item at all means the specialist list never arrived.
        Object selected = spinnerSpeciality.getSelectedItem();
        if (selected == null || selected.toString().equals(Html.fromHtml(specialistHint).toString())) {
            Toast.makeText(this, "\u1021\u1011\u1030\u1038\u1000\u102f\u1006\u101b\u102c\u101d\u1014\u103a\u1019\u103b\u102c\u1038\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u101b\u1014\u103a\u1000\u102d\u102f \u1014\u103e\u102d\u1015\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();
            // getChildAt(0) is the spinner's displayed item view, cast to TextView to show the
            // error mark; it is skipped when nothing is selected.
            if (selected != null)
                ((TextView) spinnerSpeciality.getChildAt(0)).setError("Message");
            return false;
        }
        // Null means onDateSet has not run yet. Otherwise the else branch clears any error left by
        // an earlier failed check.
        if (selected_booking_date == null) {
            Toast.makeText(this, "\u1015\u103c\u101e\u101c\u102d\u102f\u101e\u100a\u1037\u103a \u1014\u1031\u1037\u101b\u1000\u103a\u1000\u102d\u102f \u1014\u103e\u102d\u1015\u103a\u1015\u102b", Toast.LENGTH_SHORT).show();
            txtDate.setError("Message");
            return false;
        } else if (selected_booking_date != null) {
            txtDate.setError(null);
        }
        return true;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        TextView textView = (TextView) findViewById(R.id.date);
        // The picker's month is zero-based, so 1 is added. The string must fit the dd-MM-yyyy
        // pattern parsed just below.
        selected_booking_date = CommonFunc.stringConcat(CommonFunc.leftPad(day, 2), "-", (CommonFunc.leftPad(month + 1, 2) + "-" + year));
        textView.setText(selected_booking_date);

        try {
            // Parses the string back into a date to get its weekday name in the default locale.
            // The hospital query filters on that name, not on the date.
            Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(selected_booking_date);
            selected_date_name = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSpecialists() {
        LoadingDialog.showDialog(this);
        Call<SpecialistsResponse> specialistsResponseCall = apiInterface.getSpecialist("getSpecialists");
        specialistsResponseCall.enqueue(new Callback<SpecialistsResponse>() {
            @Override
            public void onResponse(@NonNull Call<SpecialistsResponse> call, @NonNull Response<SpecialistsResponse> response) {
                if (response.isSuccessful()) {
                    SpecialistsResponse mResponse = response.body();

                    // The spinners get adapters only when result is true and at least one
                    // specialist exists. Otherwise they stay empty, and valid sees a null
                    // selection.
                    if (mResponse != null && mResponse.isResult() && mResponse.getSpecialists().size() > 0) {

                        specialistList = mResponse.getSpecialists();
                        // The placeholder has an empty id and the hint's plain text; valid
                        // recognises it by comparing the selection's toString with that same text.
                        specialistList.add(0, new SpecialistsModel("", Html.fromHtml(specialistHint).toString()));

                        townshipList = mResponse.getTownships();
                        // Townships get a placeholder as well, but valid does not check location,
                        // so its empty id can be sent as the location filter.
                        townshipList.add(0, new TownshipsModel("", "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u101b\u1014\u103a", ""));

                        bindSpinner();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both success paths and in onFailure, balancing the showDialog at
                // the start.
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<SpecialistsResponse> call, @NonNull Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void bindSpinner() {
        specialistAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, specialistList);
        specialistAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSpeciality.setAdapter(specialistAdapter);

        townshipAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, townshipList);
        townshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLocation.setAdapter(townshipAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners, told apart by the view id of the parent.
        switch (parent.getId()) {
            case R.id.speciality:
                specialist = (SpecialistsModel) parent.getItemAtPosition(position);
                break;
            case R.id.location:
                townShip = (TownshipsModel) parent.getItemAtPosition(position);
                Log.e("", "");
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only reached after valid passes, so the speciality list has been bound. specialist and
     * townShip hold the spinners' current selections.
     */
    private void intendDetail() {
        Intent intent = new Intent(this, BookingHospitalListByFilterActivity.class);
        intent.putExtra("speciality", specialist.getSpecialist_id());
        intent.putExtra("location", townShip.getTownship_id());
        // When no date has been picked, falls back to parsing the text shown in the date field.
        if (selected_booking_date == null) {
            selected_booking_date = txtDate.getText().toString();
            try {
                Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(selected_booking_date);
                selected_date_name = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The weekday name goes as its own extra because the hospital query filters on it.
        intent.putExtra("selected_booking_date", selected_booking_date);
        intent.putExtra("selected_date_name", selected_date_name);
        // When the selected gender text equals this fixed literal, an empty string is sent in
        // place of the text.
        if(spinnerGender.getSelectedItem().toString().equals("\u1006\u101b\u102c\u101d\u1014\u103a \u1000\u103b\u102c\u1038/\u1019 \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u101b\u1014\u103a")){
            intent.putExtra("gender", "");
        }else{
            intent.putExtra("gender", spinnerGender.getSelectedItem().toString());
        }
        startActivity(intent);
    }
}
