/*
 * Shows PromotionHospitalModel items in a RecyclerView, with a hospital name, an address and a
 * circular photo per row. The adapter keeps a reference to the list it was given and reads from it
 * on every bind, so the caller must notify the adapter after changing that list.
 * onCreateViewHolder inflates row_promotion_hospital and lets ButterKnife fill the holder's three
 * views. onBindViewHolder then sets the text and starts a Glide load whose result is turned into a
 * circle before it is shown.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.PromotionHospitalModel;

import java.util.ArrayList;

public class PromotionHospitalAdapter extends RecyclerView.Adapter<PromotionHospitalAdapter.ViewHolder> {

    private ArrayList<PromotionHospitalModel> itemsList;
    private Context mContext;

    public PromotionHospitalAdapter(Context mContext, ArrayList<PromotionHospitalModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public PromotionHospitalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_promotion_hospital, parent, false);
        return new PromotionHospitalAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PromotionHospitalAdapter.ViewHolder holder, int position) {
        // Throws if the position is outside the list, so the list and the notified item count must
        // agree.
        PromotionHospitalModel currentItem = itemsList.get(position);
        holder.txtHospital_Name.setText(currentItem.getHospital_name());
        holder.txtHospital_Address.setText(currentItem.getAddress());
        // The photo value is passed to Glide exactly as stored, with no path prefix added.
        String imageUrl = currentItem.getHospital_photo();

        // Glide shows a half-size thumbnail before the full image. It bypasses the memory cache
        // but stores source and decoded data on disk. The profile drawable serves as both
        // placeholder and error image, and the image is center-cropped to fill imgHospital.
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(mContext.getResources().getDrawable(R.drawable.profile_128))
                .error(mContext.getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.imgHospital) {
                    // Overriding setResource replaces the plain bitmap with a circular
                    // RoundedBitmapDrawable made with the context's resources.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.imgHospital.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was given, so an empty RecyclerView can be built before the data
        // arrives.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Looks up the item for a row and throws for an out-of-range position.
     */
    public PromotionHospitalModel getInfo(int position) {
        return itemsList.get(position);
    }

    /**
     * ButterKnife assigns the three package-visible fields when the constructor calls bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_hospital)
        ImageView imgHospital;

        @BindView(R.id.txtHospital_name)
        TextView txtHospital_Name;

        @BindView(R.id.txtHospital_address)
        TextView txtHospital_Address;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
