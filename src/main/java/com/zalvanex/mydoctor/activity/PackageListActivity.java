/*
 * Shows one hospital's packages as a vertical list and opens a detail screen for a tapped package.
 * onCreate reads the hospital name from the launching intent, binds the views and builds the API
 * client. It then calls init, which sets up the list, swipe-to-refresh and tap handling and starts
 * the first request. getPackageHostiptalList sends that request asynchronously and, on a
 * successful non-null body, installs a new adapter; refresh first drops the current adapter with
 * clear and then requests again. The response callback and the click listener share the adapter
 * field, and the listener reads items from it by position.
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
import com.zalvanex.mydoctor.adapter.PackageHospitalListAdapter;
import com.zalvanex.mydoctor.api.model.PackageHospitalListModel;
import com.zalvanex.mydoctor.api.response.PackageHospitalResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageListActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview_package_list)
    RecyclerView recyclerview_package_list;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreate before init runs, because init sends the first request through it.
     */
    ApiInterface apiInterface = null;
    PackageHospitalListAdapter packageHospitalListAdapter;
    /**
     * Filled from the intent extras "hospital_name" and "hospital_id"; either is null when its
     * extra is missing.
     */
    String hospitalname,hospital_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_hostipal_list);
        // Must follow setContentView so that the bound views exist before init uses them.
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        hospitalname = getIntent().getStringExtra("hospital_name");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(hospitalname);
        }

        // Needs the bound views and apiInterface, so it runs after both are set up.
        init();

        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every menu item, so none reaches the superclass handling; only home has
        // an action.
        return true;
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview_package_list.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // refresh only enqueues the request, so this runs before any response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Stored in a field so that refresh can reuse the same id later.
        hospital_id=getIntent().getStringExtra("hospital_id");
        recyclerview_package_list.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerview_package_list, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes the current adapter's list; the item's promotion id and
                // name go to the detail screen as extras.
                PackageHospitalListModel hospitalListModel = packageHospitalListAdapter.getInfo(position);
                Intent intent = new Intent(PackageListActivity.this, PackageHospitalDetailActivity.class);
                intent.putExtra("package_promotion_id", hospitalListModel.getPackage_promotion_id());
                intent.putExtra("package_name", hospitalListModel.getPackage_name());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        getPackageHostiptalList(hospital_id);
    }

    private void refresh() {
        // Removing the adapter empties the visible list until the next response installs a fresh
        // one.
        clear();
        getPackageHostiptalList(hospital_id);
    }

    private void clear() {

        packageHospitalListAdapter=null;
        recyclerview_package_list.setAdapter(null);

    }

    private void getPackageHostiptalList(String Hospital_id) {
        // Passes the fixed string and the hospital id to the API method; enqueue runs the request
        // off the main thread, and Retrofit on Android delivers the callbacks on it.
        apiInterface.getPackagesByHospitalIDList("getPackagesByHospitalID", Hospital_id)
                .enqueue(new Callback<PackageHospitalResponse>() {
                    @Override
                    public void onResponse(Call<PackageHospitalResponse> call, Response<PackageHospitalResponse> response) {
                        if (response.isSuccessful()) {
                            PackageHospitalResponse packageHospitalResponse = response.body();

                            // A successful status with a null body leaves the list as it was and
                            // shows no message.
                            if (packageHospitalResponse != null) {
                                packageHospitalListAdapter = new PackageHospitalListAdapter(PackageListActivity.this, packageHospitalResponse.getPackageHospitalListModels());
                                recyclerview_package_list.setAdapter(packageHospitalListAdapter);
                            }
                        } else {
                            // Non-success statuses show a generic message, while transport or
                            // parsing errors reach onFailure and show the exception's message.
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PackageHospitalResponse> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
