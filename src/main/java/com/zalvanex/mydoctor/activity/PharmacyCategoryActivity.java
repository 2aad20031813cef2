/*
 * Lists pharmacy categories fetched through a separate REST client and opens the pharmacy list for
 * a tapped category. onCreate binds the view and builds the client. It then sets up the action
 * bar, the footer and a vertical list with a tap listener, and calls getPharmacyCategories last.
 * That request sends parent, per_page and two fixed sort strings; a successful non-null body
 * becomes a new adapter. A tap reads the category at that position from the adapter and passes its
 * id and name to PharmacyListByStateActivity.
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
import com.zalvanex.mydoctor.adapter.PharmacyCategoryAdapter;
import com.zalvanex.mydoctor.api.model.PharmacyCategoryModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyCategoryActivity extends AppCompatActivity {

    ApiInterface apiInterface = null;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    /**
     * Sent together with per_page on every category request; no code here changes either value.
     */
    int parent = 408;
    int per_page = 100;
    PharmacyCategoryAdapter pharmacyCategoryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_category);
        ButterKnife.bind(this);

        // Built from RetrofitWPClient, not from RetrofitAPIClient as on the package screens.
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

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Works only after a response has installed the adapter; the position indexes its
                // list.
                PharmacyCategoryModel pharmacyListModel = pharmacyCategoryAdapter.getInfo(position);
                Intent intent = new Intent(PharmacyCategoryActivity.this, PharmacyListByStateActivity.class);

                // The category's id and name become the extras "id" and "name" for the next
                // screen.
                intent.putExtra("id", pharmacyListModel.getId());
                intent.putExtra("name", pharmacyListModel.getName());
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Called once at the end of onCreate, so the list loads only when the activity is created.
        getPharmacyCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for all items; only home has an action.
        return true;
    }

    private void getPharmacyCategories() {
        // Passes parent, per_page and the fixed strings "name" and "asc"; the callbacks run on the
        // main thread, where they touch views and show toasts.
        apiInterface.getPharmacyCategories(parent, per_page, "name", "asc")
                .enqueue(new Callback<ArrayList<PharmacyCategoryModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<PharmacyCategoryModel>> call, Response<ArrayList<PharmacyCategoryModel>> response) {
                        if (response.isSuccessful()) {

                            ArrayList<PharmacyCategoryModel> pharmastclistgatgorytResponse = response.body();

                            // A null body on success leaves the list empty and shows no message.
                            if (pharmastclistgatgorytResponse != null) {
                                pharmacyCategoryAdapter = new PharmacyCategoryAdapter(PharmacyCategoryActivity.this, pharmastclistgatgorytResponse);
                                recyclerView.setAdapter(pharmacyCategoryAdapter);
                            }
                        } else {
                            // Non-success statuses get a generic toast, while transport errors
                            // reach onFailure and show the exception's message.
                            Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<PharmacyCategoryModel>> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
