/*
 * Shows a paged, searchable list of ambulances for the state passed in the intent, loaded from a
 * REST API one page at a time. refresh() and clear() reset the shared paging state: the pending
 * call, page, loading, loadedAllItem, the adapter and Paginate. getHospitalListByFilter() then
 * asks for the current page, and its callback either builds the adapter and Paginate from the
 * first non-empty page or appends later pages. Paginate calls onLoadMore() as the user nears the
 * end, and reads isLoading() and hasLoadedAllItems() to decide whether to ask again. The township
 * and type dialogs and the search button replace the filter and restart the list from page 1, and
 * tapping a row opens the detail screen with that row's fields as extras.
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
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.AmbulanceListByStateAdapter;
import com.zalvanex.mydoctor.api.model.AmbulanceListByStateModel;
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

public class AmbulanceListByStateActivity extends AppCompatActivity implements Paginate.Callbacks {
    @BindView(R.id.btnSelectType)
    Button btnSelectType;
    @BindView(R.id.edtSearchAmbulance)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btnSelectTownship)
    Button btnSelectTownship;
    /**
     * State id from the "id" extra; refresh() makes it the filter again and the township dialog
     * lists entries under it.
     */
    String state_id;
    String name;

    /**
     * Township picked in the township dialog, or null after refresh(); type() refuses to open its
     * dialog while this is null.
     */
    TownshipModel townshipModel;
    /**
     * Id sent as the filter: the state, township or type id, whichever was set last; onLoadMore()
     * and the search button reuse it so later pages keep the same filter.
     */
    String filter_id;
    private AmbulanceListByStateAdapter adapter;
    /**
     * True from onLoadMore() until the response callback runs, so Paginate's isLoading() check
     * keeps it from asking for the same page twice.
     */
    private boolean loading = false;
    /**
     * Next page to request; it starts at 1 after clear() and only grows when a page comes back
     * with rows.
     */
    private int page = 1;
    protected boolean addLoadingRow = true;
    /**
     * Passed to Paginate as its loading trigger threshold; addLoadingRow makes Paginate show the
     * row built by CustomLoadingListItemCreator while a page loads.
     */
    protected int threshold = 10;
    /**
     * Built after the first non-empty page and unbound by clear(), so it is null or stale between
     * a reset and the next first page.
     */
    private Paginate paginate;
    /**
     * Set true on an empty page, a non-successful HTTP response or a failure, so Paginate stops
     * asking until the next clear().
     */
    boolean loadedAllItem = false;
    private ApiInterface apiInterface = null;
    boolean isSearch = false;
    /** The request in flight, cancelled by clear() so its late answer can't fill the new list. */
    private Call<ArrayList<AmbulanceListByStateModel>> call;
    /** The search text of page 1, kept for the later pages of the same list. */
    private String search = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambulance_list_by_state);
        ButterKnife.bind(this);
        state_id = CommonFunc.parseString(getIntent().getStringExtra("id"));
        name = CommonFunc.parseString(getIntent().getStringExtra("name"));
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }

        // Requests for this screen go through the RetrofitWPClient client.
        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        init();
        // The footer fragment is optional in the layout, so it is only given module 1 when found.
        FooterFragment footer =
                (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footer != null) {
            footer.setMODULE(1);
        }
    }
    private void init(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A pull drops all filters and search text and reloads; the spinner is hidden at once
        // rather than when the response arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        // Rows exist only after the adapter is set, so adapter is not null when a
                        // row can be tapped.
                        AmbulanceListByStateModel model = adapter.getInfo(position);
                        Intent i = new Intent(AmbulanceListByStateActivity.this, AmbulanceDetailActivity.class);
                        i.putExtra("name",model.getTitle());
                        i.putExtra("address",model.getAddress());
                        i.putExtra("phone",model.getPhNumber());
                        i.putExtra("file",model.getEmbedded());
                        i.putExtra("other_services",model.getOtherServices());
                        i.putExtra("about_us",model.getAboutUs());
                        startActivity(i);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                })
        );
        // First load of the unfiltered state list.
        refresh();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home acts as back; every item reports as handled because true is returned for all of
        // them.
        if(id == android.R.id.home){
            onBackPressed();
        }
        return true;
    }
    /**
     * Resets to the whole state: clears the list, puts back the state filter, forgets the township
     * and restores both button labels.
     */
    private void refresh() {
        clear();
        filter_id = state_id;
        townshipModel = null;
        btnSelectTownship.setText(getResources().getString(R.string.select_township));
        btnSelectType.setText(getResources().getString(R.string.select_type));
        // The search box is read for page 1, so it must be emptied for an unfiltered reload.
        edtSearch.setText("");
        isSearch = false;

        getHospitalListByFilter(filter_id);

    }

    /**
     * Resets paging for a new list; the pending call is cancelled first, Paginate is unbound
     * before the adapter is dropped, and page returns to 1 so the next request reads the search
     * box again.
     */
    private void clear() {
        if (call != null) {
            call.cancel();
        }
        if (paginate != null) {
            paginate.unbind();
            // Marks the old Paginate as able to load more before it is replaced by the one built
            // on the next first page.
            paginate.setHasMoreDataToLoad(true);
        }
        page = 1;
        loading = false;
        loadedAllItem = false;
        adapter = null;
        recyclerView.setAdapter(null);
    }


    /**
     * Asks for the current page, sorted by title ascending, using the search text of page 1 and
     * the filter parsed as an int.
     */
    private void getHospitalListByFilter(String filter) {
        // Search text is captured only for page 1; if the box is edited while scrolling, pages 2
        // and later still use the text the list started with.
        if (page == 1) {
            search = edtSearch.getText().toString();
        }
        String order = "title";
        String order_dir = "asc";
        call = apiInterface.getAmbulanceListByFilter(page,search,CommonFunc.parseInt(filter),order,order_dir);
        call.enqueue(new Callback<ArrayList<AmbulanceListByStateModel>>() {
            @Override
            public void onResponse(Call<ArrayList<AmbulanceListByStateModel>> call, Response<ArrayList<AmbulanceListByStateModel>> response) {
                if(response.isSuccessful()) {
                    ArrayList<AmbulanceListByStateModel> results = response.body();
                    // A non-empty page moves on: after page 1 returns rows, page becomes 2 and the
                    // next onLoadMore() asks for page 2.
                    if (results != null && results.size() > 0) {
                        page++;
                        // The adapter is null right after clear(), so a first page builds both the
                        // adapter and Paginate; creating Paginate only here means no load-more can
                        // fire before page 1 has arrived.
                        if (adapter == null) {
                            adapter = new AmbulanceListByStateAdapter(AmbulanceListByStateActivity.this, results);
                            recyclerView.setAdapter(adapter);
                            paginate = Paginate.with(recyclerView, AmbulanceListByStateActivity.this)
                                    .setLoadingTriggerThreshold(threshold)
                                    .addLoadingListItem(addLoadingRow)
                                    .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                                    .build();
                        } else {
                            adapter.add(results);
                        }
                    } else {
                        loadedAllItem = true;
                        if (paginate != null) {
                            paginate.setHasMoreDataToLoad(false);
                        }
                    }
                }else{
                    loadedAllItem = true;
                    if (paginate != null) {
                        paginate.setHasMoreDataToLoad(false);
                    }
                }
                // loading is reset after every response, whether successful or not.
                loading = false;
            }

            @Override
            public void onFailure(Call<ArrayList<AmbulanceListByStateModel>> call, Throwable t) {
                // A call cancelled by clear() returns here without touching state, since the flags
                // already belong to the new list.
                if (call.isCanceled()) {
                    return;
                }
                loading = false;
                loadedAllItem = true;
                Toast.makeText(AmbulanceListByStateActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                if (paginate != null) {
                    paginate.setHasMoreDataToLoad(false);
                }

            }
        });

    }

    @OnClick(R.id.btnSelectTownship)
    public void township(View view) {
        // The picked township becomes the filter and the list restarts; the type label goes back
        // to its default because the township id has replaced any type id.
        HospitalFilterDialog dialog = new HospitalFilterDialog(this, state_id, 0, new HospitalFilterDialog.OnTownshipSelectListener() {
            @Override
            public void onSelected(TownshipModel model) {
                townshipModel = model;
                btnSelectTownship.setText(model.getName());
                filter_id = model.getId();
                clear();
                getHospitalListByFilter(filter_id);
                btnSelectType.setText(getResources().getText(R.string.select_type));
            }
        });
        dialog.setCancelable(true);
        dialog.showDialog();
    }
    @OnClick(R.id.btnSelectType)
    public void type(View view) {
        if(townshipModel!=null) {
            // Types are listed under the chosen township; the picked type id replaces the township
            // id as the filter, while townshipModel stays so the type can be changed again.
            HospitalFilterDialog dialog = new HospitalFilterDialog(this, townshipModel.getId(), 1, new HospitalFilterDialog.OnTownshipSelectListener() {
                @Override
                public void onSelected(TownshipModel model) {
                    btnSelectType.setText(model.getName());
                    filter_id = model.getId();
                    clear();
                    getHospitalListByFilter(filter_id);
                }
            });
            dialog.setCancelable(true);
            dialog.showDialog();
        }else{
            // A type can only be picked after a township.
            Toast.makeText(this,"Please select Township first!",Toast.LENGTH_SHORT).show();
        }

    }
    @OnClick(R.id.btnSearchAmbulance)
    public void searchAmbulance(View view){
        // Search keeps the current filter; clear() sets page to 1, so the request below reads the
        // search box.
        clear();
        getHospitalListByFilter(filter_id);
    }
    @Override
    public void onLoadMore() {
        // Set before the request so isLoading() reports true until the callback clears it.
        loading = true;
        getHospitalListByFilter(filter_id);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return loadedAllItem;
    }

    /**
     * Builds the loading row Paginate adds at the end of the list, showing how many rows the
     * adapter already holds.
     */
    private class CustomLoadingListItemCreator implements LoadingListItemCreator {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_loading_list_item, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            vh.tvLoading.setText(
                    String.format(Locale.getDefault(), "Total items loaded: %d.\nLoading more...",
                            adapter.getItemCount()));
            // In a staggered grid the loading row is made to span every column.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }
    }

    /**
     * Holds the text view of the loading row.
     */
    static class VH extends RecyclerView.ViewHolder {

        TextView tvLoading;

        private VH(View itemView) {
            super(itemView);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading_text);
        }
    }
}
