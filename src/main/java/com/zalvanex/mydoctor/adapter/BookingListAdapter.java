/*
 * Adapts a list of BookingListModel items for a RecyclerView. onBindViewHolder reads the name, the
 * date and time, the status and the photo from the item at the position, and hands the photo to
 * RowImage with Global._API_IMAGE_PATH in front. getInfo returns that same item for a given
 * position.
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
import com.zalvanex.mydoctor.api.model.BookingListModel;
import com.zalvanex.mydoctor.common.Global;

import java.util.ArrayList;

/**
 * Lists bookings with the doctor's name and photo, the date and time, and the status. The list is
 * kept by reference, so outside changes need a notify call.
 */
public class BookingListAdapter extends RecyclerView.Adapter<BookingListAdapter.ViewHolder> {

    private ArrayList<BookingListModel> itemsList;
    private Context mContext;

    public BookingListAdapter(Context mContext, ArrayList<BookingListModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public BookingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_booking_list, parent, false);
        return new BookingListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BookingListAdapter.ViewHolder holder, int position) {
        BookingListModel currentItem = itemsList.get(position);
        holder.txtDoctorName.setText(currentItem.getDoctor_name());
        // Date and time are joined with a single space; if either getter returns null, string
        // concatenation writes the text null in its place.
        holder.txtDate.setText(currentItem.getBooking_date() + " " + currentItem.getBooking_time());
        holder.txtStatus.setText(currentItem.getStatus());
        // The photo value is a file name appended to the base path, so a photo of x.jpg loads from
        // Global._API_IMAGE_PATH followed by x.jpg.
        RowImage.load(mContext, Global._API_IMAGE_PATH + currentItem.getDoctor_photo(), holder.imgDoctor, true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is given.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public BookingListModel getInfo(int position) {
        // Position must lie between 0 and size minus one, or ArrayList.get throws.
        return itemsList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDoctorName)
        TextView txtDoctorName;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.img_doctor)
        ImageView imgDoctor;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
