/*
 * Loads the states, the child categories of parent 387 sorted by name in descending order, and
 * shows them in a list. The request is sent once from onCreate, with no paging or retry. Tapping a
 * state opens HospitalListByStateActivity with "id" and "name" extras, which that screen reads as
 * its state id and action-bar title.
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
import com.zalvanex.mydoctor.adapter.HospitalCategoryAdapter;
import com.zalvanex.mydoctor.api.model.HospitalCategoryModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalStateActivity extends AppCompatActivity {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    HospitalCategoryAdapter adapter;

    ApiInterface apiInterface = null;
    ApiInterface apiAndroidInterface =  null;
    /**
     * Parent category id sent with the single request in getHospitalCategories.
     */
    int parent = 387;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_category);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("States");
        }

        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        apiAndroidInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recylerView.setLayoutManager(layoutManager);

        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The adapter is set only after a successful response, and no rows exist before
                // that, so a tap always finds it.
                HospitalCategoryModel info = adapter.getInfo(position);
                Intent intent = new Intent(HospitalStateActivity.this, HospitalListByStateActivity.class);
                // These extra keys must match the ones HospitalListByStateActivity reads in
                // onCreate.
                intent.putExtra("id", info.getId());
                intent.putExtra("name", info.getName());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null){
            footerFragment.setMODULE(1);
        }

        // Sent after the click listener and footer are ready; the list stays empty until the
        // answer arrives.
        getHospitalCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    private void getHospitalCategories() {
       // Sorted by name descending.
       Call<ArrayList<HospitalCategoryModel>> call = apiInterface.getHospitalCategories(parent, "name", "desc");
       call.enqueue(new Callback<ArrayList<HospitalCategoryModel>>() {
           @Override
           public void onResponse(Call<ArrayList<HospitalCategoryModel>> call, Response<ArrayList<HospitalCategoryModel>> response) {
               // A successful response with a null body leaves the list empty without a message;
               // only unsuccessful responses and failures show a toast.
               if(response.isSuccessful()){
                   ArrayList<HospitalCategoryModel> data = response.body();
                   if(data != null ){
                       // Each response replaces the adapter; since only one request is made, the
                       // list is filled once.
                       adapter = new HospitalCategoryAdapter(HospitalStateActivity.this, data);
                       recylerView.setAdapter(adapter);
                   }

               }else{
                   Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
               }
           }

           @Override
           public void onFailure(Call<ArrayList<HospitalCategoryModel>> call, Throwable t) {
               Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
           }
       });
    }
}
