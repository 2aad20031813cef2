/*
 * Adapts a list of AmbulanceCategoryModel items for a RecyclerView, one row per item showing only
 * its name. RecyclerView calls getItemCount first, then onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill them by position. getInfo returns the item at the same position the
 * binder used.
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
import com.zalvanex.mydoctor.api.model.AmbulanceCategoryModel;

import java.util.ArrayList;

/**
 * Lists ambulance states by name in the row_health_category layout. The list is kept by reference,
 * so outside changes need a notify call.
 */
public class AmbulanceCategoryAdapter extends RecyclerView.Adapter<AmbulanceCategoryAdapter.ViewHolder> {

    private ArrayList<AmbulanceCategoryModel> itemsList;
    private Context mContext;

    public AmbulanceCategoryAdapter(Context mContext, ArrayList<AmbulanceCategoryModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public AmbulanceCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new AmbulanceCategoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AmbulanceCategoryAdapter.ViewHolder holder, int position) {
        AmbulanceCategoryModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound until a list is given.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public AmbulanceCategoryModel getInfo(int position) {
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
