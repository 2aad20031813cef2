/*
 * Shows a vertical list of doctors loaded from a web API and opens a detail screen for the tapped
 * doctor. onCreate sets up the layout, views, API client, action bar and footer, then wires
 * swipe-to-refresh and item taps before the first load. Each refresh drops the current adapter and
 * enqueues a new request. The asynchronous callback installs a fresh adapter from the response,
 * and the tap handler reads the doctor at the tapped position from that adapter.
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
import com.zalvanex.mydoctor.adapter.DoctorListAdapter;
import com.zalvanex.mydoctor.api.model.DoctorModel;
import com.zalvanex.mydoctor.api.response.DoctorResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorListsActivity extends BaseActivity{

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    /**
     * Created in onCreate before the first refresh, because getDoctorLists calls through it.
     */
    ApiInterface apiInterface=null;
    /**
     * Replaced after each successful load and set to null by clear, so it is null while a load is
     * pending or after one that failed.
     */
    DoctorListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_doctor_lists_new);
        // Must follow the layout call, because the bound views are looked up in the activity's
        // view hierarchy.
        ButterKnife.bind(this);

         apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            // setDisplayOptions replaces every display flag, so the home-as-up flag has to be set
            // after it rather than before.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        // The footer is optional here; without a FooterFragment in footer_frame, the module
        // setting is skipped.
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recylerView.setLayoutManager(manager);

        // The swipe spinner stops right away because refresh only starts the request. The
        // LoadingDialog shows progress until the response arrives.
        swipeRefreshLayout.setOnRefreshListener(()->{
                refresh();
                swipeRefreshLayout.setRefreshing(false);
        });

        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes the list inside the adapter built from the last response.
                DoctorModel doctor=adapter.getInfo(position);
                Intent intent=new Intent(DoctorListsActivity.this,DoctorListDetailActivity.class);
                // Each doctor field goes as its own extra, so the detail screen must read these
                // same keys.
                intent.putExtra("doctor_id",doctor.getDoctor_id());
                intent.putExtra("doctor_name",doctor.getDoctor_name());
                intent.putExtra("address",doctor.getAddress());
                intent.putExtra("township",doctor.getTownship());
                intent.putExtra("qualification",doctor.getQualification());
                intent.putExtra("experience",doctor.getExperience());
                intent.putExtra("specialist",doctor.getSpecialist());
                intent.putExtra("about",doctor.getAbout());
                intent.putExtra("doctor_photo",doctor.getDoctor_photo());

                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Initial load. Later loads happen only through swipe-to-refresh.
        refresh();
    }
    private void refresh() {
        clear();
        getDoctorLists();
    }

    private void clear() {
        // Detaching the old adapter first keeps a stale list from staying on screen while the new
        // request runs.
        adapter = null;
        recylerView.setAdapter(null);
    }
    private void getDoctorLists()
    {
        LoadingDialog.showDialog(this);
        Call<DoctorResponse> call=apiInterface.getDoctors("getDoctors");
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, so they can touch views and show toasts.
        call.enqueue(new Callback<DoctorResponse>() {
            @Override
            public void onResponse(Call<DoctorResponse> call, Response<DoctorResponse> response) {
                if(response.isSuccessful())
                {
                    DoctorResponse doctorResponse=response.body();
                    // An empty body leaves the list blank and shows no message.
                    if(doctorResponse!=null){
                    adapter = new DoctorListAdapter(DoctorListsActivity.this, doctorResponse.getDoctorModels());
                    recylerView.setAdapter(adapter);
                    }
                }
                else {
                    // Reached for any non-2xx HTTP status. The dialog is still dismissed below for
                    // both branches.
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }

                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<DoctorResponse> call, Throwable t) {
                // Called for network or conversion errors, where no response was received.
                LoadingDialog.dismissDialog();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


}
