/*
 * Lists the doctors that match the speciality, hospital, day name and gender received from the
 * previous screen, and opens BookingDoctorInfoActivity for the doctor that is tapped. init()
 * stores the filter extras, sets up a vertical list, pull-to-refresh and the row tap handler, then
 * calls refresh(). refresh() empties the list and calls getDoctorsList; its callback installs a
 * new DoctorHospitalListAdapter. Row taps read the doctor back from that adapter by position, so
 * they depend on the latest completed load.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.DoctorHospitalListAdapter;
import com.zalvanex.mydoctor.api.model.DoctorModel;
import com.zalvanex.mydoctor.api.response.DoctorListResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingDoctorListByFilterActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    ApiInterface apiInterface = null;

    /**
     * Replaced on every successful load and set to null while a reload is under way; row taps read
     * doctor data from it.
     */
    DoctorHospitalListAdapter adapter;

    /**
     * speciality, hospital_id, selected_date_name and gender are sent as query arguments; the rest
     * are only carried forward to the next screen.
     */
    String speciality;
    String location;
    String selected_booking_date;
    String selected_date_name;
    String hospital_id;
    String hospital_name;
    String hospital_township;
    String hospital_address;
    String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_doctor_lists_new);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init();
    }

    private void init() {

        hospital_id = getIntent().getStringExtra("hospital_id");
        hospital_name = getIntent().getStringExtra("hospital_name");
        hospital_address = getIntent().getStringExtra("hospital_address");
        hospital_township = getIntent().getStringExtra("hospital_township");
        speciality = getIntent().getStringExtra("speciality");
        location = getIntent().getStringExtra("location");
        selected_booking_date = getIntent().getStringExtra("selected_booking_date");
        selected_date_name = getIntent().getStringExtra("selected_date_name");
        gender = getIntent().getStringExtra("gender");

        // recylerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(BookingDoctorListByFilterActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recylerView.setLayoutManager(layoutManager);

        // Refresh
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
            // The pull indicator is turned off as soon as the request is queued, not when it ends;
            // the LoadingDialog shown by getDoctorLists covers the wait instead.
            swipeRefreshLayout.setRefreshing(false);
        });

        // Each tap combines the doctor's own fields from the adapter row with the hospital and
        // filter values this screen received. It uses the keys that
        // BookingDoctorInfoActivity.init() reads.
        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(BookingDoctorListByFilterActivity.this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DoctorModel info = adapter.getInfo(position);
                Intent intent = new Intent(BookingDoctorListByFilterActivity.this, BookingDoctorInfoActivity.class);
                intent.putExtra("doctor_id",info.getDoctor_id());
                intent.putExtra("doctor_name", info.getDoctor_name());
                intent.putExtra("qualification", info.getQualification());
                intent.putExtra("experience", info.getExperience());
                intent.putExtra("about", info.getAbout());
                intent.putExtra("hospital_id", hospital_id);
                intent.putExtra("hospital_name", hospital_name);
                intent.putExtra("hospital_address", hospital_address);
                intent.putExtra("hospital_township", hospital_township);
                intent.putExtra("speciality", speciality);
                intent.putExtra("location", location);
                intent.putExtra("selected_booking_date", selected_booking_date);
                intent.putExtra("selected_date_name", selected_date_name);
                intent.putExtra("gender", gender);
                intent.putExtra("doctor_photo", info.getDoctor_photo());
                intent.putExtra("available_day", info.getAvailable_day());
                intent.putExtra("available_from_time", info.getAvailable_from_time());
                intent.putExtra("available_to_time", info.getAvailable_to_time());
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // First load, run after the layout manager and listeners are in place.
        refresh();
    }

    /**
     * Because the list is cleared first, it stays empty until the new response arrives, and a
     * reload that fails leaves it empty.
     */
    private void refresh() {
        clear();
        getDoctorLists();
    }

    private void clear() {
        adapter = null;
        recylerView.setAdapter(null);
    }

    //getDoctors
    private void getDoctorLists() {
        // The dialog is dismissed on every callback path, including an unsuccessful status or a
        // null body.
        LoadingDialog.showDialog(BookingDoctorListByFilterActivity.this);
        // The first argument picks the server action; the other four are the filters, in this
        // order.
        apiInterface.getDoctorsList("getDoctorsList", speciality, hospital_id, selected_date_name, gender).enqueue(new Callback<DoctorListResponse>() {
            @Override
            public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {
                if (response.isSuccessful()) {
                    DoctorListResponse response1 = response.body();
                    if (response1 != null) {
                        // A null body leaves the list empty and shows no toast.
                        adapter = new DoctorHospitalListAdapter(BookingDoctorListByFilterActivity.this, response1.getDoctorsList());
                        recylerView.setAdapter(adapter);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<DoctorListResponse> call, Throwable t) {
                LoadingDialog.dismissDialog();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
