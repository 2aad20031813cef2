/*
 * Shows a paged list of health posts for the category given by the intent's "id" and "name"
 * extras, and opens a detail screen when a post is tapped. refresh resets the paging state and
 * fetches page one. The first successful response creates the adapter and attaches a Paginate
 * helper, which then calls onLoadMore as the user nears the end of the list; each later response
 * appends to the same adapter. The page, loading and loadedAllItem fields are shared between the
 * network callback and the Paginate callbacks isLoading and hasLoadedAllItems.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemCreator;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.HealthPostAdapter;
import com.zalvanex.mydoctor.api.model.HealthPostModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthPostActivity extends AppCompatActivity implements Paginate.Callbacks {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in onCreate from the shared Retrofit client; every page request goes through it.
     */
    private ApiInterface apiInterface = null;
    /**
     * True while a page requested by onLoadMore is in flight, so Paginate does not ask for the
     * same page twice; cleared when the response or failure arrives.
     */
    private boolean loading = false;
    private Paginate paginate;
    /**
     * Next page to request. It starts at 1 and rises by one after each successful response with a
     * body, so once page one has arrived, onLoadMore asks for page 2.
     */
    private int page = 1;
    protected boolean addLoadingRow = true;
    /**
     * Paginate triggers onLoadMore once the list is scrolled to within this many rows of its end,
     * here 10 rows before the bottom.
     */
    protected int threshold = 10;
    /**
     * Set when the server answers a page request unsuccessfully; reported to Paginate through
     * hasLoadedAllItems so it stops asking for more.
     */
    boolean loadedAllItem = false;
    /**
     * Null until the first page arrives; getHealthPosts uses null to choose between creating the
     * adapter and appending to it.
     */
    private HealthPostAdapter adapter;
    /**
     * Category id and title from the launching intent; id is parsed to an int on every request.
     */
    String id, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_post);
        ButterKnife.bind(this);
        apiInterface = RetrofitWPClient.getClient(this).create(ApiInterface.class);
        id = CommonFunc.parseString(getIntent().getStringExtra("id"));
        name = CommonFunc.parseString(getIntent().getStringExtra("name"));
        // The action bar may be absent depending on the theme, so the title and up arrow are set
        // only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }
        init();
    }

    /**
     * Must run after ButterKnife.bind so the bound views are not null; it ends by loading the
     * first page.
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // The swipe spinner is hidden right away; refresh shows LoadingDialog for the
                // first page instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                HealthPostModel info = adapter.getInfo(position);
                Intent intent;
                // Only a format of exactly "video" opens the video screen, with the mobile app
                // link passed as the video id; every other format opens the text detail screen.
                // Both receive title, content and file.
                if ("video".equals(info.getFormat())) {
                    String video_id = info.getVideo_link_for_mobile_app();
                    intent = new Intent(HealthPostActivity.this, HealthVideoDetailActivity.class);
                    intent.putExtra("video_id", video_id);
                } else {
                    intent = new Intent(HealthPostActivity.this, HealthPostDetailActivity.class);
                }
                intent.putExtra("title", info.getTitle());
                intent.putExtra("content", info.getContent());
                intent.putExtra("file", info.getFile());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.footer_frame);
        if (footerFragment != null) {
            footerFragment.setMODULE(1);
        }
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is acted on, but true is returned for every item, so no selection
        // reaches the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Discards everything loaded so far: the old Paginate is detached and reset, page returns to 1
     * and the adapter is dropped. The next response then builds a fresh adapter and Paginate; if
     * adapter were not cleared, page one would be appended to the old list.
     */
    private void refresh() {
        if (paginate != null) {
            paginate.unbind();
            paginate.setHasMoreDataToLoad(true);
        }
        page = 1;
        loading = false;
        loadedAllItem = false;
        adapter = null;
        recyclerView.setAdapter(null);
        LoadingDialog.showDialog(this);
        getHealthPosts();
    }

    private void getHealthPosts() {
        // Retrofit delivers this callback on the main thread, so it can update views and the
        // shared fields directly.
        apiInterface.getHealtPosts(page, CommonFunc.parseInt(id)).enqueue(new Callback<ArrayList<HealthPostModel>>() {
            @Override
            public void onResponse(Call<ArrayList<HealthPostModel>> call, Response<ArrayList<HealthPostModel>> response) {
                if (response.isSuccessful()) {
                    ArrayList<HealthPostModel> list = response.body();
                    // A successful response with no body changes neither page nor the list, but
                    // loading is still cleared below.
                    if (list != null) {
                        page++;
                        // First page after a refresh: Paginate is attached only now, so onLoadMore
                        // cannot fire before there is data.
                        if (adapter == null) {
                            adapter = new HealthPostAdapter(HealthPostActivity.this, list);
                            recyclerView.setAdapter(adapter);
                            paginate = Paginate.with(recyclerView, HealthPostActivity.this).setLoadingTriggerThreshold(threshold).
                                    addLoadingListItem(addLoadingRow).setLoadingListItemCreator(new CustomLoadingListItemCreator())
                                    .build();
                        } else {
                            adapter.add(list);
                        }
                    }
                } else {
                    // An unsuccessful response marks the end of the pages
                    loadedAllItem = true;
                    if (paginate != null) {
                        paginate.setHasMoreDataToLoad(false);
                    }
                }
                // Cleared on every outcome so Paginate may ask again.
                loading = false;
                LoadingDialog.dismissDialog();
            }

            // A network failure leaves page and loadedAllItem unchanged, so the next onLoadMore
            // asks for the same page again.
            @Override
            public void onFailure(Call<ArrayList<HealthPostModel>> call, Throwable t) {
                loading = false;
                LoadingDialog.dismissDialog();
            }
        });
    }

    @Override
    public void onLoadMore() {
        loading = true;
        getHealthPosts();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return loadedAllItem;
    }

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
            // Counts the rows already in the adapter, for example "Total items loaded: 20." after
            // two pages of ten.
            vh.tvLoading.setText(String.format(Locale.getDefault(), "Total items loaded: %d.\nLoading more...", adapter.getItemCount()));

            // In a staggered grid the loading row would fill only one column, so full span
            // stretches it across all of them; the linear manager set in init skips this branch.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }
    }

    /**
     * Holds the loading row's text view, looked up once when the row is created.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvLoading;

        private VH(View itemView) {
            super(itemView);

            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading_text);
        }
    }
}
