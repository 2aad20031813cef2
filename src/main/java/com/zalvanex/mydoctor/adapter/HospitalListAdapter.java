/*
 * Adapts a list of HospitalModel items for a RecyclerView, one text row per hospital showing
 * getHospital_name in the shared row_health_category layout. getInfo returns the model at a
 * position.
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
import com.zalvanex.mydoctor.api.model.HospitalModel;

import java.util.ArrayList;

/**
 * Lists hospitals by name in the row_health_category layout. The list is kept by reference, so
 * outside changes need a notify call.
 */
public class HospitalListAdapter extends RecyclerView.Adapter<HospitalListAdapter.ViewHolder> {

    private ArrayList<HospitalModel> itemsList;
    private Context mContext;

    public HospitalListAdapter(Context mContext, ArrayList<HospitalModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public HospitalListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new HospitalListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HospitalListAdapter.ViewHolder holder, int position) {
        HospitalModel currentItem = itemsList.get(position);
        // The name comes from getHospital_name, not getName as in the category adapters that share
        // this layout.
        holder.name.setText(currentItem.getHospital_name());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound until a list is given.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public HospitalModel getInfo(int position) {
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
