/*
 * Lists hospitals that offer packages, fetched with the "getPackageHospitals" action through
 * RetrofitAPIClient. Tapping a hospital opens PackageListActivity with that hospital's id and
 * name. The activity sets its layout directly, titles the action bar "Hospitals", and lets the Up
 * button go back. init wires the list and its listeners and then sends the first request.
 * Swipe-to-refresh clears the list and fetches it again.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.PackageHospitalAdapter;
import com.zalvanex.mydoctor.api.model.PackageHospitalModel;
import com.zalvanex.mydoctor.api.response.PackageHospitalResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageHospitalActivity extends AppCompatActivity {

    //Global area
    ApiInterface apiInterface = null;
    /**
     * The adapter currently shown. It is null before the first successful response and after each
     * clear, and the tap handler reads rows from it.
     */
    PackageHospitalAdapter packageHospitalAdapter;

    //Binding Section
    @BindView(R.id.recyclerview_package)
    RecyclerView recyclerview_package;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_hospital);
        ButterKnife.bind(this);

        // This must exist before init(), since init ends by sending the first request through it.
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Hospitals");
        }

        //init
        init();

        FooterFragment footerFragment = (FooterFragment)getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null){
            footerFragment.setMODULE(1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (Up) item triggers back navigation, yet true is returned for every item,
        // so each menu selection counts as handled.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }


    /**
     * Sets up the layout manager and the listeners before the first fetch, so the list is ready to
     * receive the adapter.
     */
    private void init() {

        //Setting RecyclerView Layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_package.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // The spinner is hidden right away while the new request is still in flight.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerview_package.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerview_package, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tapped position indexes the current adapter's rows. The hospital id and name
                // are passed on under the keys "hospital_id" and "hospital_name".
                PackageHospitalModel packageHospitalModel = packageHospitalAdapter.getInfo(position);
                Intent intent = new Intent(PackageHospitalActivity.this, PackageListActivity.class);
                intent.putExtra("hospital_id", packageHospitalModel.getHospital_id());
                intent.putExtra("hospital_name", packageHospitalModel.getHospital_name());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        getPackageHostiptal();
    }


    private void refresh () {
        // Clearing first removes the old rows, so the list shows empty until the new response
        // arrives.
        clear();
        getPackageHostiptal();
    }

    private void clear () {
        packageHospitalAdapter =null;
        recyclerview_package.setAdapter(null);
    }

    private void getPackageHostiptal() {

        // The server action is chosen by this name string.
        Call<PackageHospitalResponse> call2 = apiInterface.getPackageHospital("getPackageHospitals");

        call2.enqueue(new Callback<PackageHospitalResponse>() {
            @Override
            public void onResponse(Call<PackageHospitalResponse> call, Response<PackageHospitalResponse> response) {

                if (response.isSuccessful()) {

                    PackageHospitalResponse packageHospitalResponse = response.body();

                    // The body is a wrapper object. Only its hospital list goes to the adapter,
                    // and a null body leaves the list empty without a message.
                    if (packageHospitalResponse != null) {

                        packageHospitalAdapter = new PackageHospitalAdapter(PackageHospitalActivity.this, packageHospitalResponse.getPackageHospitalLists());
                        recyclerview_package.setAdapter(packageHospitalAdapter);

                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<PackageHospitalResponse> call, Throwable t) {
                // Failures show the exception's own message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
