/*
 * Shows the names of hospitals in RecyclerView rows built from row_health_category. ButterKnife
 * binds each holder's one text view, and onBindViewHolder fills it from getHospital_name. getInfo
 * hands the model at a position back to the caller, and the adapter reads the list without
 * changing it.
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
import com.zalvanex.mydoctor.api.model.PackageHospitalModel;

import java.util.ArrayList;

/**
 * Lists hospitals that offer packages by name in the row_health_category layout. The list is kept
 * by reference, so outside changes need a notify call.
 */
public class PackageHospitalAdapter extends RecyclerView.Adapter<PackageHospitalAdapter.ViewHolder> {

    private ArrayList<PackageHospitalModel> itemsList;
    private Context mContext;

    public PackageHospitalAdapter(Context mContext, ArrayList<PackageHospitalModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public PackageHospitalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new PackageHospitalAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PackageHospitalAdapter.ViewHolder holder, int position) {
        PackageHospitalModel currentItem = itemsList.get(position);
        // The name is shown as plain text, exactly the string Gson read.
        holder.name.setText(currentItem.getHospital_name());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are created.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public PackageHospitalModel getInfo(int position) {
        // Valid positions are 0 to getItemCount() - 1; others throw IndexOutOfBoundsException.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        private ViewHolder(View v) {
            super(v);
            // The generated binding assigns name and fails at once if row_health_category has no
            // matching TextView.
            ButterKnife.bind(this, v);
        }
    }
}
