/*
 * Shows packages as rows with a name and a photo. Rows are inflated from
 * row_package_hospital_list, and ButterKnife fills two views per holder. Binding sets the package
 * name and asks RowImage to load a photo whose URL is built from a shared prefix plus the model's
 * stored photo name. getInfo maps a row back to its model.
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
import com.zalvanex.mydoctor.api.model.PackageHospitalListModel;
import com.zalvanex.mydoctor.common.Global;

import java.util.ArrayList;

/**
 * Lists packages by name with a photo. The list is kept by reference, so outside changes need a
 * notify call.
 */
public class PackageHospitalListAdapter extends RecyclerView.Adapter<PackageHospitalListAdapter.ViewHolder> {

    private ArrayList<PackageHospitalListModel> itemsList;
    private Context mContext;

    public PackageHospitalListAdapter(Context mContext, ArrayList<PackageHospitalListModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public PackageHospitalListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_package_hospital_list, parent, false);
        return new PackageHospitalListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PackageHospitalListAdapter.ViewHolder holder, int position) {
        PackageHospitalListModel currentItem = itemsList.get(position);
        // Shown as plain text, with no HTML parsing.
        holder.txtPackageName.setText(currentItem.getPackage_name());
        // The URL is a plain concatenation with no separator added: the prefix followed by the
        // stored name. Passing false keeps the cropped photo square, because no corner radius is
        // set.
        RowImage.load(mContext, Global._IMAGE_PATH_NEW + currentItem.getMain_photo(), holder.mainPhoto, false);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public PackageHospitalListModel getInfo(int position) {
        // Throws IndexOutOfBoundsException outside 0 to size - 1.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_package_name)
        TextView txtPackageName;

        @BindView(R.id.main_photo)
        ImageView mainPhoto;

        private ViewHolder(View v) {
            super(v);
            // The generated binding fills txtPackageName and mainPhoto. It throws if either id is
            // missing or has the wrong view type.
            ButterKnife.bind(this, v);
        }
    }
}
