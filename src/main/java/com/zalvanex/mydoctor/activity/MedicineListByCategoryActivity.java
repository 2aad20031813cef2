/*
 * Lists the medicines of one category, whose id comes from the "id" extra. The list is fetched
 * asynchronously through Retrofit and shown in a vertical RecyclerView. Tapping a row opens
 * MedicineDetailActivity with that row's title and content. onCreate binds the views and builds
 * the API interface before init, which sets up the list, swipe-to-refresh and tap handling. The
 * adapter field is swapped out whenever a successful response arrives, and it is null while a
 * refresh is pending.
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
import com.zalvanex.mydoctor.adapter.MedicineListByCategoryAdapter;
import com.zalvanex.mydoctor.api.model.MedicineListByCategoryModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineListByCategoryActivity extends BaseActivity {
    // Binding ID Section
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // Binding ID Section

    ApiInterface apiInterface=null;

    /**
     * Holds the adapter currently shown. It stays null until the first successful response and is
     * reset by every refresh. The tap handler reads rows from it.
     */
    MedicineListByCategoryAdapter medicineListByCategoryAdapter;
    /**
     * The category id as received in the intent. It is parsed to an int for each request.
     */
    String parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_medicine_list_by_category);
        ButterKnife.bind(this);

        // This must be built before init(), because init calls refresh, and refresh sends a
        // request through this interface.
        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            //actionbar
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        init();

        FooterFragment footerFragment = (FooterFragment)getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null){
            footerFragment.setMODULE(1);
        }

        getMedicineLists();

    }


    private void init () {
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This is read before the refresh() below, because each request parses it as the category
        // id.
        parent=getIntent().getStringExtra("id");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // The spinner is hidden as soon as the request is queued, not when it completes.
                // The list stays empty until the response installs a new adapter.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        refresh();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes the rows of the adapter currently attached. Only the title and
                // content travel on to the detail screen.
                MedicineListByCategoryModel medicineListByCategoryModel = medicineListByCategoryAdapter.getInfo(position);
                Intent intent = new Intent(MedicineListByCategoryActivity.this, MedicineDetailActivity.class);
                intent.putExtra("title", medicineListByCategoryModel.getTitle());
                intent.putExtra("content", medicineListByCategoryModel.getContent());
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
    /**
     * Drops the old adapter and detaches it so the stale rows disappear at once. It then fetches
     * the list again.
     */
    private void refresh () {
        medicineListByCategoryAdapter =null;
        recyclerView.setAdapter(null);
        getMedicineLists();
    }
    private void getMedicineLists() {
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views directly.
        Call<ArrayList<MedicineListByCategoryModel>> call3 = apiInterface.getMedicineLists(CommonFunc.parseInt(parent));
        call3.enqueue(new Callback<ArrayList<MedicineListByCategoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MedicineListByCategoryModel>> call, Response<ArrayList<MedicineListByCategoryModel>> response) {

                // A successful response with a null body leaves the list empty without a message.
                // A non-success status shows a generic toast.
                if (response.isSuccessful()) {
                    ArrayList<MedicineListByCategoryModel> medicineListByCategoryModelArray = response.body();
                    if (medicineListByCategoryModelArray != null) {

                        medicineListByCategoryAdapter = new MedicineListByCategoryAdapter(MedicineListByCategoryActivity.this,medicineListByCategoryModelArray);
                        recyclerView.setAdapter(medicineListByCategoryAdapter);

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MedicineListByCategoryModel>> call, Throwable t) {
                // Network or parsing failures show the exception's own message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
