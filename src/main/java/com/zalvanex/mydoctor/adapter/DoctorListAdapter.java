/*
 * Adapts a list of DoctorModel items for a RecyclerView, one row per doctor with the name and a
 * photo that RowImage loads from Global._API_IMAGE_PATH plus the item's photo file name.
 * DoctorHospitalListAdapter reuses this class unchanged through its constructor, so a change here
 * changes both lists.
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
import com.zalvanex.mydoctor.api.model.DoctorModel;
import com.zalvanex.mydoctor.common.Global;

import java.util.ArrayList;

/**
 * Lists doctors by name with a circular photo. The list is kept by reference, so outside changes
 * need a notify call.
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.ViewHolder> {

    private ArrayList<DoctorModel> itemsList;
    private Context mContext;

    public DoctorListAdapter(Context mContext, ArrayList<DoctorModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public DoctorListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_doctor_list, parent, false);
        return new DoctorListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DoctorListAdapter.ViewHolder holder, int position) {
        DoctorModel currentItem = itemsList.get(position);
        holder.txtDoctorName.setText(currentItem.getDoctor_name());
        // The base path is prepended as plain text, so getDoctor_photo must hold a bare name such
        // as a.jpg, not a full URL.
        RowImage.load(mContext, Global._API_IMAGE_PATH + currentItem.getDoctor_photo(), holder.imgDoctor, true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until a list is given.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public DoctorModel getInfo(int position) {
        // Position must lie between 0 and size minus one, or ArrayList.get throws.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDoctorName)
        TextView txtDoctorName;

        @BindView(R.id.img_doctor)
        ImageView imgDoctor;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
