/*
 * Requests the services list with action "getServices" from the RetrofitAPIClient service and
 * shows it in a vertical list. onCreate first sets the up button, the title and the footer module.
 * The layout manager is in place before the request, so the adapter can be attached as soon as the
 * response arrives.
 */
package com.zalvanex.mydoctor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.ServicesAdapter;
import com.zalvanex.mydoctor.api.response.ServicesResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the MyDoctor services; the rows are text only and lead nowhere.
 */
public class ServicesActivity extends AppCompatActivity {

    /**
     * Created in onCreate before getServices runs, which needs it.
     */
    ApiInterface apiInterface = null;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("MyDoctor Services");
        }

        // The footer fragment is found by id; if the layout lacks it, setMODULE is skipped.
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }

        // A RecyclerView shows nothing without a layout manager, so one is set here, before any
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        getServices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled; only home has an action.
        return true;
    }

    private void getServices() {
        // Retrofit on Android delivers these callbacks on the main thread, so the list can be
        // updated inside them.
        apiInterface.getServices("getServices").enqueue(new Callback<ServicesResponse>() {
            @Override
            public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {
                if (response.isSuccessful()) {
                    ServicesResponse servicesResponse = response.body();
                    if (servicesResponse != null) {
                        // The body's getServices() goes straight to the adapter; a successful
                        // response with a null body leaves the list empty and shows no message.
                        recyclerView.setAdapter(new ServicesAdapter(ServicesActivity.this, servicesResponse.getServices()));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServicesResponse> call, Throwable t) {
                // Failures such as a lost connection show the throwable's message rather than the
                // fixed HTTP-error text.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
