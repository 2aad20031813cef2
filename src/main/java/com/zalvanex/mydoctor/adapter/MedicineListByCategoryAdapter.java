/*
 * Shows medicine titles in RecyclerView rows. Each row reuses the row_health_category layout,
 * ButterKnife fills the holder's text view, and binding turns the model's title markup into styled
 * text. getInfo returns the model behind a row, and the adapter never changes the list it was
 * given.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.MedicineListByCategoryModel;

import java.util.ArrayList;

/**
 * Lists medicines by title in the row_health_category layout. The list is kept by reference, so
 * outside changes need a notify call.
 */
public class MedicineListByCategoryAdapter extends RecyclerView.Adapter<MedicineListByCategoryAdapter.ViewHolder> {

    private ArrayList<MedicineListByCategoryModel> itemsList;
    private Context mContext;

    public MedicineListByCategoryAdapter(Context mContext, ArrayList<MedicineListByCategoryModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public MedicineListByCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new MedicineListByCategoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MedicineListByCategoryAdapter.ViewHolder holder, int position) {
        // Html.fromHtml parses tags and entities into spans, so something like "&amp;" shows as
        // "&" instead of the raw characters.
        MedicineListByCategoryModel currentItem = itemsList.get(position);
        // The title arrives as rendered HTML.
        holder.name.setText(Html.fromHtml(currentItem.getTitle()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public MedicineListByCategoryModel getInfo(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to size - 1.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        private ViewHolder(View v) {
            super(v);
            // Fills name through the generated
            // MedicineListByCategoryAdapter$ViewHolder_ViewBinding. It throws if the layout has no
            // TextView with id name.
            ButterKnife.bind(this, v);
        }
    }
}
