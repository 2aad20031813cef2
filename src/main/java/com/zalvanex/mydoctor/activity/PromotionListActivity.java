/*
 * Lists the promotions of one hospital. onCreate reads the hospital id and name passed by
 * PromotionHospitalActivity, titles the action bar with the name, and sets up the list,
 * pull-to-refresh, row taps and the footer. It then calls getPromotionList with the id. A
 * successful response replaces the adapter with a new PromotionListAdapter. Tapping a row opens
 * PromotionDetailActivity for that promotion. Refreshing drops the adapter and fetches the same
 * hospital again.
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
import com.zalvanex.mydoctor.adapter.PromotionListAdapter;
import com.zalvanex.mydoctor.api.model.PromotionListModel;
import com.zalvanex.mydoctor.api.response.PromotionHospitalResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionListActivity extends AppCompatActivity {

    @BindView(R.id.recylerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ApiInterface apiInterface = null;
    /**
     * Null until the first successful response and again after clear; row taps read models from
     * it.
     */
    PromotionListAdapter adapter;


    /**
     * Both come from the Intent in onCreate; hospital_id is reused on every refresh.
     */
    String hospital_id, hospital_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_list);

        ButterKnife.bind(this);
        // The key "id" matches what PromotionHospitalActivity puts; a missing extra yields null,
        // which is sent to the request as is.
        hospital_id = getIntent().getStringExtra("id");

        hospital_name = getIntent().getStringExtra("hospital_name");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(hospital_name);
        }

        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // refresh only starts an asynchronous request, so the spinner is hidden right away, before
        // the data comes back.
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


                PromotionListModel info = adapter.getInfo(position);

                Intent intent = new Intent(PromotionListActivity.this, PromotionDetailActivity.class);
                // These keys are the ones PromotionDetailActivity reads in onCreate.
                intent.putExtra("package_promotion_id", info.getPackage_promotion_id());
                intent.putExtra("promotion_name", info.getPromotion_name());
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        FooterFragment fragment = (FooterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.footer_frame);
        // setMODULE(1) is only called when footer_frame holds a fragment.
        if (fragment != null) {
            fragment.setMODULE(1);
        }

        getPromotionList(hospital_id);
    }

    /**
     * The list shows empty until the new response arrives, and stays empty if that response fails.
     */
    private void refresh() {
        clear();
        getPromotionList(hospital_id);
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

    private void getPromotionList(String hospital_id) {


        // Uses the same endpoint method as the hospital list, with the "getPromotionsByHospitalID"
        // action plus the id. The result is read from the same response type through
        // getPromotionListModels.
        apiInterface.getPromotionHospitals("getPromotionsByHospitalID", hospital_id).enqueue(new Callback<PromotionHospitalResponse>() {
            @Override
            public void onResponse(Call<PromotionHospitalResponse> call, Response<PromotionHospitalResponse> response) {
                if (response.isSuccessful()) {
                    PromotionHospitalResponse hospitalResponse = response.body();
                    // A 2xx response with a null body leaves the list unchanged and shows no
                    // message.
                    if (hospitalResponse != null) {
                        adapter = new PromotionListAdapter(PromotionListActivity.this, hospitalResponse.getPromotionListModels());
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
