/*
 * Lists medicine categories vertically and opens the medicines of a tapped category. It extends
 * BaseActivity and inflates its layout through initAddlayout. It fetches categories with an
 * ApiInterface built on RetrofitWPClient instead of the app's main RetrofitAPIClient. The adapter
 * is created only when the category request returns, and the click handler reads categories from
 * it by position.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.MedicineCategoryAdapter;
import com.zalvanex.mydoctor.api.model.MedicineModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineActivity extends BaseActivity {

    /**
     * Built from RetrofitWPClient in onCreate; getMedicineCategories depends on it being set
     * first.
     */
    ApiInterface apiInterface = null;
    MedicineCategoryAdapter medicineCategoryAdapter;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    /**
     * Sent as the parent and per-page arguments of the category request, so up to 100 categories
     * come back in one page.
     */
    int parent = 92;
    int per_page = 100;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_medicine);
        // Binds after initAddlayout so recylerView is already in the hierarchy.
        ButterKnife.bind(this);
        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rows appear only once a successful response has created the adapter, so a tapped
                // position always indexes the loaded list.
                MedicineModel categoryModel = medicineCategoryAdapter.getInfo(position);
                Intent intent = new Intent(MedicineActivity.this , MedicineListByCategoryActivity.class);
                // MedicineListByCategoryActivity receives the category's id under the "id" extra.
                intent.putExtra("id",categoryModel.getId());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if(footerFragment != null)
            footerFragment.setMODULE(1);

        getMedicineCategories();
    }

    private void getMedicineCategories() {

        Call<ArrayList<MedicineModel>> call = apiInterface.getMedicineCategories(parent,per_page);
        call.enqueue(new Callback<ArrayList<MedicineModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MedicineModel>> call, Response<ArrayList<MedicineModel>> response) {

                if (response.isSuccessful()) {
                    ArrayList<MedicineModel> list = response.body();
                    // A null body leaves the list empty with no message; only a non-2xx status
                    // shows the toast.
                    if (list != null) {
                        medicineCategoryAdapter = new MedicineCategoryAdapter(MedicineActivity.this, list);
                        recyclerView.setAdapter(medicineCategoryAdapter);
                    }
                } else {
                    Toast.makeText(MedicineActivity.this.getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MedicineModel>> call, Throwable t) {
                Toast.makeText(MedicineActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
