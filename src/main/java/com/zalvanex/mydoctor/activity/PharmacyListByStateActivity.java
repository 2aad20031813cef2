/*
 * Shows a paged list of pharmacies, sorted by title ascending, for the state id passed in the
 * intent. The list can be narrowed by a township and then a type picked from dialogs, and by a
 * search text. Every new query runs clear() and then getHospitalListByFilter() for page 1. The
 * first non-empty reply creates the adapter and binds Paginate, which then calls onLoadMore() for
 * each next page while isLoading() and hasLoadedAllItems() return false. The fields page, loading,
 * loadedAllItem, call and search are shared between the request callbacks and Paginate, and
 * clear() resets them together.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemCreator;
import com.paginate.recycler.RecyclerPaginate;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.PharmacyListByCategoryAdapter;
import com.zalvanex.mydoctor.api.model.PharmacyListByCategoryModel;
import com.zalvanex.mydoctor.api.model.TownshipModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.dialog.HospitalFilterDialog;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own Paginate.Callbacks, so Paginate reads the paging state straight from the fields
 * below.
 */
public class PharmacyListByStateActivity extends AppCompatActivity implements Paginate.Callbacks {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.btnSelectTownship)
    Button btnSelectTownship;
    @BindView(R.id.btnSelectType)
    Button btnSelectType;
    @BindView(R.id.edtSearchPharmacy)
    EditText edtSearch;
    /**
     * Null until the first non-empty page arrives, and null again after clear(); whether it is
     * null decides if a page creates the list or is appended to it.
     */
    private PharmacyListByCategoryAdapter adapter;
    /**
     * Built only once the first page has items; clear() unbinds it but keeps the reference, so the
     * callbacks may still call setHasMoreDataToLoad on the old one until a new one is built.
     */
    private Paginate paginate;
    /**
     * Set by onLoadMore() and reset by any reply or non-cancel failure, so Paginate does not ask
     * for the same page twice.
     */
    private boolean loading = false;
    /**
     * Next page to request, starting at 1; it advances only when a page brings items.
     */
    private int page = 1;
    protected boolean addLoadingRow = true;
    /**
     * Given to Paginate as its loading trigger threshold, which sets how near the end of the list
     * the next page is asked for.
     */
    protected int threshold = 10;
    /**
     * Becomes true on an empty page, an unsuccessful response or a failure, so Paginate stops
     * asking until the next clear().
     */
    boolean loadedAllItem = false;
    private ApiInterface apiInterface = null;
    /**
     * state_id comes from the intent and stays fixed, while filter_id is the id sent to the
     * server: it starts as state_id and becomes the picked township's or type's id.
     */
    String name, state_id, filter_id;
    /**
     * The township picked last; the type dialog needs it, and refresh() drops it.
     */
    TownshipModel townshipModel;
    boolean isSearch = false;
    /** The request in flight, cancelled by clear() so its late reply can't fill the new list. */
    private Call<ArrayList<PharmacyListByCategoryModel>> call;
    /** The search text of page 1, kept for the later pages of the same list. */
    private String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_list_by_category);
        ButterKnife.bind(this);
        // Created before init(), because init() ends in refresh(), which sends the first request
        // through this interface.
        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        state_id = CommonFunc.parseString(getIntent().getStringExtra("id"));
        name = CommonFunc.parseString(getIntent().getStringExtra("name"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }
        init();
        FooterFragment fragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (fragment != null)
            fragment.setMODULE(1);
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(linearLayoutManager);
        // A pull resets every filter and reloads page 1; the spinner is hidden at once rather than
        // when the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
            swipeRefreshLayout.setRefreshing(false);
        });
        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the title, address, phone and embedded value are passed to the detail
                // screen.
                PharmacyListByCategoryModel pharmacyModel = adapter.getInfo(position);
                Intent intent = new Intent(PharmacyListByStateActivity.this, PharmacyDetailActivity.class);
                intent.putExtra("name", pharmacyModel.getTitle());
                intent.putExtra("address", pharmacyModel.getAddress());
                intent.putExtra("phone", pharmacyModel.getPhNumber());
                intent.putExtra("file", pharmacyModel.getEmbedded());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, not just home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Puts the screen back to its start: state-wide filter, no township, default button labels and
     * an empty search box, then loads page 1.
     */
    private void refresh() {
        clear();
        filter_id = state_id;
        townshipModel = null;
        btnSelectTownship.setText(getResources().getString(R.string.select_township));
        btnSelectType.setText(getResources().getString(R.string.select_type));
        // Emptied before the request, so page 1 reads an empty search.
        edtSearch.setText("");
        isSearch = false;
        getHospitalListByFilter(filter_id);
    }

    /**
     * Cancels the pending request, detaches Paginate and empties the list, so the next request
     * starts at page 1 with a fresh adapter; setHasMoreDataToLoad(true) undoes an earlier
     * end-of-data flag on the old Paginate.
     */
    private void clear() {
        if (call != null) {
            call.cancel();
        }
        if (paginate != null) {
            paginate.unbind();
            paginate.setHasMoreDataToLoad(true);
        }
        page = 1;
        loading = false;
        loadedAllItem = false;
        // With the adapter dropped, the next non-empty reply builds a new adapter and a new
        // Paginate.
        adapter = null;
        recylerView.setAdapter(null);
    }

    /**
     * Requests the current page for filterId, then builds the list, appends to it, or marks the
     * end. For example, after two non-empty pages page is 3; if page 3 comes back empty,
     * loadedAllItem becomes true and Paginate stops.
     */
    private void getHospitalListByFilter(String filterId) {
        // The text is read for page 1 only, so later pages keep the query of the first.
        if (page == 1) {
            search = edtSearch.getText().toString();
        }
        // Kept in the field so clear() can cancel it.
        call = apiInterface.getPharmacyListByFilter(page, search, CommonFunc.parseInt(filterId), "title", "asc");
        call.enqueue(new Callback<ArrayList<PharmacyListByCategoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PharmacyListByCategoryModel>> call, Response<ArrayList<PharmacyListByCategoryModel>> response) {
                // A non-2xx reply ends paging for this query instead of retrying it.
                if (!response.isSuccessful()) {
                    loadedAllItem = true;
                    if (paginate != null) {
                        paginate.setHasMoreDataToLoad(false);
                    }
                } else {
                    ArrayList<PharmacyListByCategoryModel> pharmacyList = response.body();
                    if (pharmacyList != null && pharmacyList.size() > 0) {
                        page++;
                        if (adapter == null) {
                            adapter = new PharmacyListByCategoryAdapter(PharmacyListByStateActivity.this, pharmacyList);
                            recylerView.setAdapter(adapter);
                            // Built after setAdapter, since Paginate works on the adapter already
                            // set on the RecyclerView.
                            paginate = Paginate.with(recylerView, PharmacyListByStateActivity.this)
                                    .setLoadingTriggerThreshold(threshold)
                                    .addLoadingListItem(addLoadingRow)
                                    .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                                    .build();
                        } else {
                            adapter.add(pharmacyList);
                        }
                    } else {
                        loadedAllItem = true;
                        if (paginate != null) {
                            paginate.setHasMoreDataToLoad(false);
                        }
                    }
                }
                // Reset on every reply, successful or not, so Paginate may ask again.
                loading = false;
            }

            @Override
            public void onFailure(Call<ArrayList<PharmacyListByCategoryModel>> call, Throwable t) {
                // A cancelled call comes from clear(), which has already reset the state, so the
                // failure is dropped without a toast.
                if (call.isCanceled()) {
                    return;
                }
                loading = false;
                loadedAllItem = true;
                Toast.makeText(PharmacyListByStateActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                if (paginate != null) {
                    paginate.setHasMoreDataToLoad(false);
                }
            }
        });
    }

    @OnClick(R.id.btnSelectTownship)
    public void township(View view) {
        // The dialog is opened with the state id and 0. A choice makes the township's id the
        // filter and reloads from page 1. The search box is left as is, so its current text goes
        // into the new page 1.
        HospitalFilterDialog hospitalFilterDialog = new HospitalFilterDialog(PharmacyListByStateActivity.this, state_id, 0, new HospitalFilterDialog.OnTownshipSelectListener() {
            @Override
            public void onSelected(TownshipModel model) {
                townshipModel = model;
                btnSelectTownship.setText(model.getName());
                filter_id = model.getId();
                clear();
                getHospitalListByFilter(filter_id);
                // The type label is reset, since a type from an earlier township no longer
                // applies.
                btnSelectType.setText(getResources().getText(R.string.select_type));
            }
        });
        hospitalFilterDialog.setCancelable(true);
        hospitalFilterDialog.showDialog();
    }

    @OnClick(R.id.btnSelectType)
    public void type(View view) {
        // A type can be picked only under a township, because the dialog is opened with the
        // township's id and 1.
        if (townshipModel != null) {
            HospitalFilterDialog hospitalFilterDialog = new HospitalFilterDialog(PharmacyListByStateActivity.this, townshipModel.getId(), 1, new HospitalFilterDialog.OnTownshipSelectListener() {
                @Override
                public void onSelected(TownshipModel model) {
                    btnSelectType.setText(model.getName());
                    // The type's id replaces the township's as the filter; townshipModel is kept
                    // so another type can be picked.
                    filter_id = model.getId();
                    clear();
                    getHospitalListByFilter(filter_id);
                }
            });
            hospitalFilterDialog.setCancelable(true);
            hospitalFilterDialog.showDialog();
        } else {
            Toast.makeText(PharmacyListByStateActivity.this, "Please select Township first!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btnSearchPharmacy)
    public void searchPharmacy(View view) {
        // Keeps the current filter and reads the search box again for a new page 1.
        clear();
        getHospitalListByFilter(filter_id);
    }

    @Override
    public void onLoadMore() {
        // Set before the request, so isLoading() stays true until the reply arrives.
        loading = true;
        getHospitalListByFilter(filter_id);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // True once a page is empty or a request fails; only clear() sets it back.
        return loadedAllItem;
    }


    /**
     * Holder for the loading row, keeping its text view.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvLoading;

        private VH(View itemView) {
            super(itemView);
            tvLoading = itemView.findViewById(R.id.tv_loading_text);
        }
    }

    /**
     * Builds the row Paginate shows under the list while a page loads.
     */
    private class CustomLoadingListItemCreator implements LoadingListItemCreator {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_loading_list_item, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            // Shows the rows loaded so far; for example, after pages of 10 and 10 it reads "Total
            // items loaded: 20.".
            vh.tvLoading.setText(String.format(Locale.getDefault(), "Total items loaded: %d.\nLoading more...", adapter.getItemCount()));
            // Only a staggered grid needs the full-span flag to stretch the row across all
            // columns; with the LinearLayoutManager set in init(), this is skipped.
            if (recylerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }
    }
}
