/*
 * Shows a refreshable list of hospitals. They match a speciality, location, weekday name and
 * gender taken from intent extras and are fetched asynchronously through the API. onCreate sets
 * the layout, binds the views and builds the API client. init then reads the extras, wires the
 * list and pull-to-refresh, and starts the first load. Each refresh drops the current adapter and
 * enqueues one request, whose callback installs a new HospitalListAdapter. Tapping a row forwards
 * that hospital's details and all the original filter values to BookingDoctorListByFilterActivity.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.HospitalListAdapter;
import com.zalvanex.mydoctor.api.model.HospitalModel;
import com.zalvanex.mydoctor.api.response.HospitalListResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingHospitalListByFilterActivity extends BaseActivity {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear_hospital_list)
    LinearLayout linear_hospital;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.txtEmptyView)
    TextView txt_empty_view;
    /**
     * Copied from the launching intent in init; any may be null if its extra was absent. They pass
     * unchanged to the request and to the next screen.
     */
    String speciality, location, selected_booking_date, selected_date_name, gender;
    /**
     * Set to null by clear and replaced on each successful response with a body, so it stays null
     * while a request is in flight.
     */
    private HospitalListAdapter adapter;
    private ApiInterface apiInterface = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_hospital_list);
        // ButterKnife looks up every @BindView id here and throws for a missing one, so the layout
        // views must exist by this point.
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // init needs both the bound views and apiInterface, because it ends by starting the first
        // load.
        init();
    }

    private void init() {
        speciality = getIntent().getStringExtra("speciality");
        location = getIntent().getStringExtra("location");
        selected_booking_date = getIntent().getStringExtra("selected_booking_date");
        selected_date_name = getIntent().getStringExtra("selected_date_name");
        gender = getIntent().getStringExtra("gender");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recylerView.setLayoutManager(layoutManager);

        // The refresh spinner is turned off as soon as the request is enqueued, not when it
        // completes; the loading dialog covers the wait.
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    refresh();
                    swipeRefreshLayout.setRefreshing(false);
                }
        );

        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // position indexes the adapter installed by the latest successful response.
                HospitalModel currentHospital = adapter.getInfo(position);
                Intent intent = new Intent(BookingHospitalListByFilterActivity.this, BookingDoctorListByFilterActivity.class);
                // Every filter value goes along with the hospital, so the doctor list can apply
                // the same criteria.
                intent.putExtra("hospital_id", currentHospital.getHospital_id());
                intent.putExtra("hospital_name", currentHospital.getHospital_name());
                intent.putExtra("hospital_address", currentHospital.getAddress());
                intent.putExtra("hospital_township", currentHospital.getTownship());
                intent.putExtra("speciality", speciality);
                intent.putExtra("location", location);
                intent.putExtra("selected_booking_date", selected_booking_date);
                intent.putExtra("selected_date_name", selected_date_name);
                intent.putExtra("gender", gender);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        refresh();
    }

    /**
     * Clearing first empties the list straight away, and it stays empty until the new response
     * binds a fresh adapter.
     */
    private void refresh() {
        clear();
        getHospitalByFilter();
    }

    private void clear() {
        adapter = null;
        recylerView.setAdapter(null);
    }

    private void getHospitalByFilter() {
        try {
            LoadingDialog.showDialog(this);
            // The first argument names the server-side action. The weekday name, not the
            // dd-MM-yyyy string, is sent as the date filter; the string itself only appears in the
            // empty-state message.
            Call<HospitalListResponse> hospitalListResponseCall = apiInterface.getHospitalByFilter("getHospitalListByFilter", speciality, location, selected_date_name, gender);
            hospitalListResponseCall.enqueue(new Callback<HospitalListResponse>() {
                @Override
                public void onResponse(@NonNull Call<HospitalListResponse> call, @NonNull Response<HospitalListResponse> response) {
                    // There are three outcomes: success with a body builds the adapter, success
                    // with no body shows "No Record", and a non-2xx status shows a generic error
                    // toast.
                    if (response.isSuccessful()) {
                        HospitalListResponse hospitalResponse = response.body();
                        if (hospitalResponse != null) {
                            adapter = new HospitalListAdapter(BookingHospitalListByFilterActivity.this, hospitalResponse.getHospitalList());
                            // When result is false, the list container is hidden and the empty
                            // view shows the chosen date. The adapter is still installed with
                            // whatever list the body carried.
                            if (!hospitalResponse.isResult()) {
                                linear_hospital.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                                txt_empty_view.setText("No Booking Available for " + selected_booking_date + "!!!");
                            }
                            recylerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Record", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed on every response path and in onFailure, so the dialog opened
                    // before enqueue closes once either callback runs.
                    LoadingDialog.dismissDialog();
                }

                @Override
                public void onFailure(@NonNull Call<HospitalListResponse> call, @NonNull Throwable t) {
                    // Network or conversion failures show the throwable's message as is.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    LoadingDialog.dismissDialog();
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call land here; request
            // failures arrive in onFailure instead.
            e.printStackTrace();
        }
    }
}
