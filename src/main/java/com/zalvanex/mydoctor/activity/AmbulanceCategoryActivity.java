/*
 * Loads the child categories of a fixed parent from the RetrofitWPClient service, sorted by name
 * in ascending order with one page of up to 100, and lists them vertically. The tap listener is
 * registered before any data arrives. It reads ambulanceCategoryAdapter, which is set only once a
 * successful response with a non-null body comes back. A tap passes the row's id and name as
 * extras to AmbulanceListByStateActivity.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.AmbulanceCategoryAdapter;
import com.zalvanex.mydoctor.api.model.AmbulanceCategoryModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the states under the ambulance category, titled "States"; a tap opens
 * AmbulanceListByStateActivity with the chosen id and name.
 */
public class AmbulanceCategoryActivity extends AppCompatActivity {

    /**
     * Comes from RetrofitWPClient, not the RetrofitAPIClient used by the other screens here.
     */
    ApiInterface apiInterface = null;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    /**
     * The ambulance parent category; the first commit does not name it.
     */
    int parent = 420;
    /**
     * Only one request is made, so at most this many rows appear.
     */
    int per_page = 100;
    AmbulanceCategoryAdapter ambulanceCategoryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambulance_category);
        ButterKnife.bind(this);

        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("States");
        }

        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Added once here; it relies on ambulanceCategoryAdapter being set by the time a row
        // exists to be tapped.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes the adapter's list, so it refers to the list from the latest
                // successful response.
                AmbulanceCategoryModel model = ambulanceCategoryAdapter.getInfo(position);
                Intent intent = new Intent(AmbulanceCategoryActivity.this, AmbulanceListByStateActivity.class);
                // The keys "id" and "name" are the ones AmbulanceListByStateActivity is expected
                // to read.
                intent.putExtra("id", model.getId());
                intent.putExtra("name", model.getName());
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        getAmbulanceCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void getAmbulanceCategories() {
        // With the defaults this asks for the children of parent 420, at most 100 of them, ordered
        // by "name" with "asc".
        apiInterface.getAmbulanceCategories(parent, per_page, "name", "asc")
                .enqueue(new Callback<ArrayList<AmbulanceCategoryModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<AmbulanceCategoryModel>> call, Response<ArrayList<AmbulanceCategoryModel>> response) {
                        if (response.isSuccessful()) {
                            ArrayList<AmbulanceCategoryModel> list = response.body();
                            if (list != null) {
                                // Each successful load replaces the adapter, and the click handler
                                // reads this field, so a tap always uses the list being shown.
                                ambulanceCategoryAdapter = new AmbulanceCategoryAdapter(AmbulanceCategoryActivity.this, list);
                                recyclerView.setAdapter(ambulanceCategoryAdapter);
                            }
                        } else {
                            // A non-2xx response leaves the list as it was and shows a fixed
                            // message.
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<AmbulanceCategoryModel>> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
