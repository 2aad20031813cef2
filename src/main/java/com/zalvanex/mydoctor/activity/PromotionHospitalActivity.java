/*
 * Lists hospitals that have promotions. onCreate binds the views and sets up a vertical
 * RecyclerView, pull-to-refresh, row taps and the footer, then calls getHospitalCategories. Each
 * successful response builds a new PromotionHospitalAdapter and puts it on the list. Tapping a row
 * reads that row's model from the adapter and opens PromotionListActivity with the hospital's id
 * and name. Refreshing drops the current adapter before fetching again.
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
import com.zalvanex.mydoctor.adapter.PromotionHospitalAdapter;
import com.zalvanex.mydoctor.api.model.PromotionHospitalModel;
import com.zalvanex.mydoctor.api.response.PromotionHospitalResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionHospitalActivity extends AppCompatActivity {

    @BindView(R.id.recylerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ApiInterface apiAndroidInterface = null;
    /**
     * Null until the first successful response, and null again after clear; row taps read from it.
     */
    PromotionHospitalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_hospital);

        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Hospitals");
        }

        apiAndroidInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // refresh only enqueues the request, so setRefreshing(false) hides the spinner before the
        // new data arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The position comes from the touched row and is resolved through the adapter
                // currently attached.
                PromotionHospitalModel info = adapter.getInfo(position);
                Intent intent = new Intent(PromotionHospitalActivity.this, PromotionListActivity.class);
                // PromotionListActivity reads these "id" and "hospital_name" extras in its
                // onCreate.
                intent.putExtra("id", info.getHospital_id());
                intent.putExtra("hospital_name", info.getHospital_name());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // setMODULE(1) is only called when footer_frame holds a fragment; the cast assumes it is a
        // FooterFragment.
        FooterFragment fragment = (FooterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.footer_frame);
        if (fragment != null) {
            fragment.setMODULE(1);
        }

        getHospitalCategories();
    }

    /**
     * Clearing first empties the list at once; if the new request fails or returns no body, the
     * list stays empty.
     */
    private void refresh() {
        clear();
        getHospitalCategories();
    }

    private void clear() {
        adapter = null;
        recyclerView.setAdapter(null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
    private void getHospitalCategories() {


        // The string names the server action; there is no other parameter.
        apiAndroidInterface.getPromotionHospitals("getPromotionHospitals").enqueue(new Callback<PromotionHospitalResponse>() {
            @Override
            public void onResponse(Call<PromotionHospitalResponse> call, Response<PromotionHospitalResponse> response) {
                if (response.isSuccessful()) {
                    PromotionHospitalResponse hospitalResponse = response.body();
                    // A 2xx response with a null body leaves the list as it was and shows no
                    // message.
                    if (hospitalResponse != null) {
                        adapter = new PromotionHospitalAdapter(PromotionHospitalActivity.this, hospitalResponse.getHospitalModels());
                        recyclerView.setAdapter(adapter);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PromotionHospitalResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
