/*
 * Adapts a growing list of AmbulanceListByStateModel items for a RecyclerView, showing each item's
 * title and handing its getEmbedded value to RowImage as the row image. The first page comes in
 * through the constructor and later pages through add. add appends to the same list that
 * onBindViewHolder and getInfo read, so positions stay in step with the list.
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
import com.zalvanex.mydoctor.api.model.AmbulanceListByStateModel;

import java.util.ArrayList;

/**
 * Shows ambulance services with a title and a circular image. The list is kept by reference, so
 * outside changes need a notify call.
 */
public class AmbulanceListByStateAdapter extends RecyclerView.Adapter<AmbulanceListByStateAdapter.ViewHolder> {

    private ArrayList<AmbulanceListByStateModel> itemsList;
    private Context mContext;

    public AmbulanceListByStateAdapter(Context mContext, ArrayList<AmbulanceListByStateModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public AmbulanceListByStateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ambulance_list_by_state, parent, false);
        return new AmbulanceListByStateAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AmbulanceListByStateAdapter.ViewHolder holder, int position) {
        AmbulanceListByStateModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getTitle());
        // getEmbedded is passed as the image address as it stands, with no base path added, unlike
        // the doctor and booking rows.
        RowImage.load(mContext, currentItem.getEmbedded(), holder.image, true);
    }

    @Override
    public int getItemCount() {
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Appends a page; the insert notice lets Paginate's wrapper see the new rows.
     */
    public void add(ArrayList<AmbulanceListByStateModel> response) {
        // The old size is read before addAll because it is the index of the first new row: with 10
        // rows and a page of 5, rows 10 to 14 are announced as inserted.
        int initialSize = itemsList.size();
        this.itemsList.addAll(response);
        // An empty page announces a range of zero rows.
        notifyItemRangeInserted(initialSize, response.size());
    }

    public AmbulanceListByStateModel getInfo(int position) {
        // Position must lie between 0 and size minus one, or ArrayList.get throws.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ambulanceName)
        TextView name;

        @BindView(R.id.ambulanceImage)
        ImageView image;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
