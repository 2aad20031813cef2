/*
 * Binds a list of hospital models to RecyclerView rows. onCreateViewHolder inflates
 * row_hospital_list_by_category, and the holder's constructor lets ButterKnife fill its text and
 * image views. onBindViewHolder writes the rendered title and hands the featured image URL to
 * RowImage for a circular crop. add appends a page to the same list and reports only the new
 * range, and getInfo maps a position back to its model.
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
import com.zalvanex.mydoctor.api.model.HospitalListByCategoryModel;

import java.util.ArrayList;

/**
 * Shows hospitals with a title and a circular image. The list is kept by reference, so outside
 * changes need a notify call.
 */
public class HospitalListByCategoryAdapter extends RecyclerView.Adapter<HospitalListByCategoryAdapter.ViewHolder> {

    private ArrayList<HospitalListByCategoryModel> itemsList;
    private Context mContext;

    public HospitalListByCategoryAdapter(Context mContext, ArrayList<HospitalListByCategoryModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public HospitalListByCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_hospital_list_by_category, parent, false);
        return new HospitalListByCategoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HospitalListByCategoryAdapter.ViewHolder holder, int position) {
        // getTitle and getEmbedded both unwrap nested objects, so a row whose title or _embedded
        // was absent in the JSON throws here.
        HospitalListByCategoryModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getTitle());
        // Passing true makes RowImage show the photo as a circle.
        RowImage.load(mContext, currentItem.getEmbedded(), holder.image, true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but add and getInfo dereference the list, so they need
        // it non-null.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Appends a page; the insert notice lets Paginate's wrapper see the new rows.
     */
    public void add(ArrayList<HospitalListByCategoryModel> response) {
        // The old size is read before addAll so that it becomes the first new index. With 10 rows
        // and a page of 5, rows 10 to 14 are reported.
        int initialSize = itemsList.size();
        this.itemsList.addAll(response);
        // An empty page reports a range of zero items, which changes nothing on screen.
        notifyItemRangeInserted(initialSize, response.size());
    }

    public HospitalListByCategoryModel getInfo(int position) {
        // Valid positions run from 0 to getItemCount() - 1; any other position throws
        // IndexOutOfBoundsException.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hospitalName)
        TextView name;

        @BindView(R.id.hospitalImage)
        ImageView image;

        private ViewHolder(View v) {
            super(v);
            // bind finds the generated binding class for this holder and fills name and image from
            // the inflated row. It fails if either id is missing from the layout.
            ButterKnife.bind(this, v);
        }
    }
}
