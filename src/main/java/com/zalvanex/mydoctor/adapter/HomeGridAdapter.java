/*
 * Adapts a list of HomeGridModel items for a RecyclerView grid, each cell showing a drawable
 * resource id as its icon and the item's name as its label. It has no getInfo and no add method,
 * so the list passed to the constructor is all it shows.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.HomeGridModel;

import java.util.ArrayList;

/**
 * Shows the home modules as icon and label cells. Clicks go by position. The list is kept by
 * reference, so outside changes need a notify call.
 */
public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    private ArrayList<HomeGridModel> itemsList;
    private Context mContext;

    public HomeGridAdapter(Context mContext, ArrayList<HomeGridModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public HomeGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params while RecyclerView does the
        // attaching.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home_grid, parent, false);
        return new HomeGridAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HomeGridAdapter.ViewHolder holder, int position) {
        HomeGridModel currentItem = itemsList.get(position);
        // getImage must be a drawable resource id, not a URL, since setImageResource loads it
        // directly without an image library.
        holder.imgIcon.setImageResource(currentItem.getImage());
        holder.txtName.setText(currentItem.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cell is bound until a list is given.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.txtName)
        TextView txtName;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
