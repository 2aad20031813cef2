/*
 * Shows medicine category names in RecyclerView rows. Each row is inflated from
 * row_health_category, ButterKnife fills the holder's single text view, and binding copies the
 * model's name into it. The adapter never changes the list itself; getInfo lets callers map a row
 * position back to its model.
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
import com.zalvanex.mydoctor.api.model.MedicineModel;

import java.util.ArrayList;

/**
 * Lists medicine categories by name in the row_health_category layout. The list is kept by
 * reference, so outside changes need a notify call.
 */
public class MedicineCategoryAdapter extends RecyclerView.Adapter<MedicineCategoryAdapter.ViewHolder> {

    private ArrayList<MedicineModel> itemsList;
    private Context mContext;

    public MedicineCategoryAdapter(Context mContext, ArrayList<MedicineModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public MedicineCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new MedicineCategoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MedicineCategoryAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and lies within getItemCount(), so the lookup stays
        // in range while the list is unchanged.
        MedicineModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView shows nothing instead of failing.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public MedicineModel getInfo(int position) {
        // Positions outside 0 to size - 1 throw IndexOutOfBoundsException.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        private ViewHolder(View v) {
            super(v);
            // The matching generated binding sets name. It throws if row_health_category lacks
            // R.id.name or that view is not a TextView.
            ButterKnife.bind(this, v);
        }
    }
}
