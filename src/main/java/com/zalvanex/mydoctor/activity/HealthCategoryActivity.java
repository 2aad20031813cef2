/*
 * Shows a vertical list of health categories fetched through RetrofitWPClient, sorted by name in
 * ascending order. onCreate sets up the action bar, the RecyclerView and its item touch listener,
 * and the footer module, then starts the fetch. The adapter is created only when a response with a
 * list arrives. A tapped category opens MedicineActivity when isPharmacy is true, and otherwise
 * opens HealthPostActivity with the category's "id" and "name" extras.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.HealthCategoryAdapter;
import com.zalvanex.mydoctor.api.model.HealthCategoryModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthCategoryActivity extends AppCompatActivity {

    /**
     * Stays null until the first successful response with a body; the click handler reads items
     * from it.
     */
    HealthCategoryAdapter adapter;

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    ApiInterface apiInterface = null;
    /**
     * Sent with each request as the page size and the parent category value.
     */
    int per_page = 100;
    int parent = 53;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_category);

        // Perform injection so that when this call returns all views will be injected.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Health Knowledge");
        }

        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(layoutManager);
        // onClick resolves the tapped position through the adapter's getInfo; long presses are
        // ignored.
        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                HealthCategoryModel info = adapter.getInfo(position);
                if (info.isPharmacy()) {
                    Intent intent = new Intent(HealthCategoryActivity.this, MedicineActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HealthCategoryActivity.this, HealthPostActivity.class);
                    intent.putExtra("id", info.getId());
                    intent.putExtra("name", info.getName());
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The footer fragment may be absent from the layout, so setMODULE(1) is called only when
        // it is found.
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }

        getHealthCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back; every item returns true, so each menu event is treated
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * A 2xx response with a null body leaves the list empty with no message. A non-2xx status
     * shows the retry toast, and a failure shows the throwable's message.
     */
    private void getHealthCategories() {
        apiInterface.getHealthCategories(per_page, parent, "name", "asc").enqueue(new Callback<ArrayList<HealthCategoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<HealthCategoryModel>> call, Response<ArrayList<HealthCategoryModel>> response) {
                if (response.isSuccessful()) {
                    ArrayList<HealthCategoryModel> list = response.body();
                    if (list != null) {
                        adapter = new HealthCategoryAdapter(HealthCategoryActivity.this, list);
                        recylerView.setAdapter(adapter);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HealthCategoryModel>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
