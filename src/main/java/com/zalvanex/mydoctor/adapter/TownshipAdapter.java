/*
 * Shows TownshipModel items in a RecyclerView as single-line rows holding each township's name.
 * The rows are inflated from row_health_category, so that layout must contain the name view that
 * ButterKnife binds. The adapter reads the list passed to its constructor directly, so outside
 * changes to that list need a notify call.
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
import com.zalvanex.mydoctor.api.model.TownshipModel;

import java.util.ArrayList;

public class TownshipAdapter extends RecyclerView.Adapter<TownshipAdapter.ViewHolder> {
    private ArrayList<TownshipModel> itemsList;

    public TownshipAdapter(Context mContext, ArrayList<TownshipModel> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_health_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position must be within itemsList, or get throws.
        TownshipModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getName());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the view shows no rows.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Returns the model for a row and throws for a position outside the list.
     */
    public TownshipModel getInfo(int position) {
        return itemsList.get(position);
    }

    /**
     * The constructor calls ButterKnife.bind, which assigns name from the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
