/*
 * Shows a plain text list of ServicesModel items in a RecyclerView, with each row built from
 * row_services_list and showing the item's description. The adapter keeps the caller's list rather
 * than a copy and reads it on every bind, so changes to that list must be followed by a notify
 * call. It loads no images.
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
import com.zalvanex.mydoctor.api.model.ServicesModel;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {

    /**
     * The fields are package-visible rather than private, unlike in the other RecyclerView
     * adapters here.
     */
    ArrayList<ServicesModel> itemsList;
    Context mContext;

    public ServicesAdapter(Context mContext, ArrayList<ServicesModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public ServicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_services_list, parent, false);
        return new ServicesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServicesAdapter.ViewHolder holder, int position) {
        // The position must be inside the list, or get throws.
        ServicesModel currentItem = itemsList.get(position);
        holder.servicesname.setText(currentItem.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of throwing.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * The constructor runs ButterKnife.bind, which fills servicesname from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.servicesname)
        TextView servicesname;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
