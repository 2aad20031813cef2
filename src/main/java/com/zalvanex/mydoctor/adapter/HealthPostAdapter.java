/*
 * Adapts a paged list of HealthPostModel items for a RecyclerView, rendering each title from HTML
 * and loading the item's file value as the post image. Pages after the first are appended with
 * add. add grows the same list that onBindViewHolder and getInfo read.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.HealthPostModel;

import java.util.ArrayList;

/**
 * Shows health posts with their title and featured image. The list is kept by reference, so outside
 * changes need a notify call.
 */
public class HealthPostAdapter extends RecyclerView.Adapter<HealthPostAdapter.ViewHolder> {

    private ArrayList<HealthPostModel> itemsList;
    private Context mContext;

    public HealthPostAdapter(Context mContext, ArrayList<HealthPostModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public HealthPostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_post, parent, false);
        return new HealthPostAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HealthPostAdapter.ViewHolder holder, int position) {
        HealthPostModel currentItem = itemsList.get(position);
        // The title arrives as rendered HTML.
        holder.txtTitle.setText(Html.fromHtml(currentItem.getTitle()));
        // getFile is passed as the full image address with no base path, and the last argument is
        // false where the doctor, booking and ambulance rows pass true.
        RowImage.load(mContext, currentItem.getFile(), holder.imgPost, false);
    }

    @Override
    public int getItemCount() {
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Appends a page; the insert notice lets Paginate's wrapper see the new rows.
     */
    public void add(ArrayList<HealthPostModel> response) {
        // Read before addAll because it is the first new index: with 20 posts and a page of 10,
        // the notice covers rows 20 to 29.
        int initialSize = itemsList.size();
        this.itemsList.addAll(response);
        // Only the new range is announced, so rows already on screen are not rebound.
        notifyItemRangeInserted(initialSize, response.size());
    }

    public HealthPostModel getInfo(int position) {
        // Position must lie between 0 and size minus one, or ArrayList.get throws.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.imgPost)
        ImageView imgPost;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
