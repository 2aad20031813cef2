/*
 * Shows a paged, searchable list of hospitals for the state whose id and name arrive in the
 * intent's "id" and "name" extras. Every reload runs clear() and then getHospitalListByFilter().
 * clear() cancels the pending call, unbinds Paginate and drops the adapter. The first non-empty
 * page then builds a new adapter and Paginate binding, and later pages are appended to it.
 * Paginate calls onLoadMore only while isLoading() and hasLoadedAllItems() are false, and the
 * Retrofit callbacks keep those flags up to date. filter_id holds the category id sent with each
 * request: the state after refresh(), then whatever the township or type dialog picks.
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
import com.zalvanex.mydoctor.adapter.HospitalListByCategoryAdapter;
import com.zalvanex.mydoctor.api.model.HospitalListByCategoryModel;
import com.zalvanex.mydoctor.api.model.TownshipModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.dialog.HospitalFilterDialog;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paginate asks for the next page through onLoadMore when the list scrolls within threshold items
 * of its end.
 */
public class HospitalListByStateActivity extends AppCompatActivity implements Paginate.Callbacks{
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    private HospitalListByCategoryAdapter adapter;
    String state_id;
    String name;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btnSelectTownship)
    Button btnSelectTownship;

    @BindView(R.id.btnSelectType)
    Button btnSelectType;

    @BindView(R.id.edtSearchHospital)
    EditText edtSearch;

    /**
     * Built together with the first adapter of each list and unbound by clear(), so it stays null
     * until a page with items arrives.
     */
    private Paginate paginate;
    /**
     * True from onLoadMore until the answer arrives, so Paginate cannot start a second page
     * request while one is pending.
     */
    private boolean loading = false;
    /**
     * The next page to request. It only advances after a page that has items, so after refresh()
     * the first answer with items moves it from 1 to 2.
     */
    private int page = 1;
    /**
     * When true, Paginate shows a footer row built by CustomLoadingListItemCreator while the next
     * page loads.
     */
    protected boolean addLoadingRow = true;
    protected int threshold = 10;
    /**
     * Set on an empty page, an unsuccessful response or a failure, so Paginate stops asking until
     * the next clear().
     */
    boolean loadedAllItem = false;

    /**
     * Starts as state_id after refresh() and is replaced by the id picked in the township or type
     * dialog.
     */
    String filter_id;
    /**
     * Null after refresh() and until a township is picked; type() refuses to open without it
     * unless state_id is "359".
     */
    TownshipModel townshipModel;
    private ApiInterface apiInterface = null;
    boolean isSearch = false;
    /** The request in flight, cancelled by clear() so its late answer can't fill the new list. */
    private Call<ArrayList<HospitalListByCategoryModel>> call;
    /** The search text of page 1, kept for the later pages of the same list. */
    private String filter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list_by_category);
        ButterKnife.bind(this);
        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        state_id = CommonFunc.parseString(getIntent().getStringExtra("id"));
        name =  CommonFunc.parseString(getIntent().getStringExtra("name"));


        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }

        // Needs the views bound above. It also ends in refresh(), which sends the first request.
        init();

        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (footerFragment != null){
            footerFragment.setMODULE(1);
        }

        // For this state_id the township step is skipped, and type() opens the type dialog with
        // "359" as its id.
        if("359".equals(state_id)){
            btnSelectTownship.setEnabled(false);
        }
    }

    private void init(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recylerView.setLayoutManager(layoutManager);

        // The spinner is stopped at once because refresh() shows LoadingDialog for the request
        // instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
            swipeRefreshLayout.setRefreshing(false);
        });



        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rows exist only after a page with items has created the adapter, so adapter is
                // set whenever a row can be tapped.
                HospitalListByCategoryModel info = adapter.getInfo(position);
                Intent intent = new Intent(HospitalListByStateActivity.this, HospitalDetailActivity.class);
                intent.putExtra("name",info.getTitle());
                intent.putExtra("address",info.getAddress());
                intent.putExtra("phone",info.getPhNumber());
                intent.putExtra("file", info.getEmbedded());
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
        // Returns true for every item; only the home button does anything, going back.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * Resets both filter labels and the search box before the request, so page 1 goes out with an
     * empty query and the state id as the category.
     */
    private void refresh(){
        clear();
        filter_id = state_id;
        townshipModel = null;

        btnSelectTownship.setText(getResources().getString(R.string.select_township));
        btnSelectType.setText(getResources().getString(R.string.select_type));
        edtSearch.setText("");

        isSearch = false;
        LoadingDialog.showDialog(this);
        getHospitalListByFilter(filter_id);
    }

    /**
     * Cancelling first makes the old call's onFailure return early, so a late answer cannot reach
     * the new list. Re-arming setHasMoreDataToLoad undoes an earlier end of data. clear() sends
     * nothing itself; every caller follows it with getHospitalListByFilter.
     */
    private void clear(){
        if (call != null)
            call.cancel();
        if (paginate != null) {
            paginate.unbind();
            paginate.setHasMoreDataToLoad(true);
        }
        page = 1;
        loading = false;
        loadedAllItem = false;
        adapter = null;
        recylerView.setAdapter(null);
    }

    /**
     * Requests page `page` for the category id, parsed to int, sorted by title ascending. Example:
     * after refresh() page 1 creates the adapter and Paginate; a scroll calls onLoadMore for page
     * 2, which is appended; an empty page 3 sets loadedAllItem and tells Paginate no more data
     * exists.
     */
    private void getHospitalListByFilter(String id){
        // The text is read for page 1 only, so load-more pages keep the query of the first.
        if (page == 1)
            filter = edtSearch.getText().toString();

        call = apiInterface.getHospitalListByFilter(page,filter, CommonFunc.parseInt(id),"title", "asc");
        call.enqueue(new Callback<ArrayList<HospitalListByCategoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<HospitalListByCategoryModel>> call, Response<ArrayList<HospitalListByCategoryModel>> response) {
                if (response.isSuccessful()){
                    ArrayList<HospitalListByCategoryModel> data = response.body();
                    // A null or empty body means the end of the list, not an error.
                    if(data != null && data.size() > 0){

                        page++;
                        // A null adapter marks the first page after clear(). Paginate is built
                        // only once an adapter is set, because it works on the adapter the
                        // RecyclerView holds.
                        if (adapter == null){
                            adapter = new HospitalListByCategoryAdapter(HospitalListByStateActivity.this,data);
                            recylerView.setAdapter(adapter);
                            paginate = Paginate.with(recylerView, HospitalListByStateActivity.this)
                                    .setLoadingTriggerThreshold(threshold)
                                    .addLoadingListItem(addLoadingRow)
                                    .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                                    .build();

                        }else{
                            adapter.add(data);
                        }

                    }else{
                        loadedAllItem = true;
                        if (paginate != null)
                            paginate.setHasMoreDataToLoad(false);
                    }
                }else{
                    loadedAllItem = true;
                    if (paginate != null)
                        paginate.setHasMoreDataToLoad(false);
                }

                // Reset after every response, successful or not, so a failed page never leaves
                // Paginate thinking a load is still running.
                loading = false;
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<ArrayList<HospitalListByCategoryModel>> call, Throwable t) {
                // A network failure also ends paging until the next clear(). A cancelled call
                // belongs to an earlier list.
                if (call.isCanceled())
                    return;
                loading = false;
                loadedAllItem = true;
                Toast.makeText(HospitalListByStateActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                if (paginate != null)
                    paginate.setHasMoreDataToLoad(false);

                LoadingDialog.dismissDialog();
            }
        });
    }

    @OnClick(R.id.btnSelectTownship)
    public void township(View view){
        // Mode 0 lists the townships of state_id. A pick restarts from page 1 with that township
        // as the category and the current search text, and resets the type label because any
        // earlier type belonged to another township.
        HospitalFilterDialog dialog = new HospitalFilterDialog(HospitalListByStateActivity.this, state_id, 0, model ->{
            townshipModel = model;
            btnSelectTownship.setText(model.getName());
            filter_id = model.getId();
            clear();
            getHospitalListByFilter(filter_id);
            btnSelectType.setText(getResources().getText(R.string.select_type));
        });

        dialog.setCancelable(true);
        dialog.showDialog();


    }

    @OnClick(R.id.btnSelectType)
    public void type(View view){
        // Types are listed per township, so a township must be chosen first except for state
        // "359".
        if(townshipModel == null && !"359".equals(state_id)){
            Toast.makeText(this, "Please select Township first!", Toast.LENGTH_SHORT).show();
        }else{
            String township_id = "359";
            if(townshipModel != null)
                township_id = townshipModel.getId();

            // Mode 1 lists the types of the given township; a pick restarts the list with the
            // type's id as the category.
            HospitalFilterDialog dialog = new HospitalFilterDialog(HospitalListByStateActivity.this, township_id, 1, model ->{
                btnSelectType.setText(model.getName());
                filter_id = model.getId();
                clear();
                getHospitalListByFilter(filter_id);
            });

            dialog.setCancelable(true);
            dialog.showDialog();
        }
    }

    @OnClick(R.id.btnSearchHospital)
    public void searchHospital(View view){
        // Keeps the current category and reloads from page 1. Because page is 1 again, the search
        // box text is read anew.
        clear();
        LoadingDialog.showDialog(this);
        getHospitalListByFilter(filter_id);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so isLoading() holds Paginate back. The request reuses the query
        // saved for page 1.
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
     * Holds the text view of the loading footer row.
     */
    static class VH extends RecyclerView.ViewHolder {

        TextView tvLoading;

        private VH(View itemView) {
            super(itemView);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading_text);
        }

    }

    private class CustomLoadingListItemCreator implements LoadingListItemCreator {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_list_item, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            // Shows how many items are loaded so far; for example, an adapter holding 20 items
            // reads "Total items loaded: 20." above "Loading more...".
            vh.tvLoading.setText(String.format(Locale.getDefault(), "Total items loaded: %d.\nLoading more...", adapter.getItemCount()));

            // Only matters under a staggered grid, where the footer must span every column.
            if (recylerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }
    }

}
