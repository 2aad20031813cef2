/*
 * Adapts a list of HealthCategoryModel items for a RecyclerView, each row showing the item's name
 * in row_health_category. The ambulance category, hospital category and hospital list adapters
 * inflate that same layout. getInfo returns the item at a position.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.HealthCategoryModel;

import java.util.ArrayList;

/**
 * Lists health categories by name. The list is kept by reference, so outside changes need a notify
 * call.
 */
public class HealthCategoryAdapter extends RecyclerView.Adapter<HealthCategoryAdapter.ViewHolder> {

    private ArrayList<HealthCategoryModel> itemsList;
    private Context mContext;

    public HealthCategoryAdapter(Context mContext, ArrayList<HealthCategoryModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public HealthCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new HealthCategoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HealthCategoryAdapter.ViewHolder holder, int position) {
        HealthCategoryModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound until a list is given.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public HealthCategoryModel getInfo(int position) {
        // Position must lie between 0 and size minus one, or ArrayList.get throws
        // IndexOutOfBoundsException.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
