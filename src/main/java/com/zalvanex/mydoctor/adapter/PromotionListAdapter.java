/*
 * Shows PromotionListModel items in a RecyclerView, with a promotion name and a photo per row. The
 * photo address is built by putting Global._IMAGE_PATH_NEW in front of the item's main_photo
 * value, and Glide then loads it. The adapter reads directly from the list passed to its
 * constructor, so the caller must notify it after changing that list. Holders are created once
 * from row_promotion_list with ButterKnife and refilled on every bind.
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
import com.zalvanex.mydoctor.api.model.PromotionListModel;
import com.zalvanex.mydoctor.common.Global;

import java.util.ArrayList;

public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.ViewHolder> {

    private ArrayList<PromotionListModel> itemsList;
    private Context mContext;

    public PromotionListAdapter(Context mContext, ArrayList<PromotionListModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public PromotionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_promotion_list, parent, false);
        return new PromotionListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PromotionListAdapter.ViewHolder holder, int position) {
        // The position must be inside itemsList, or get throws.
        PromotionListModel currentItem = itemsList.get(position);
        holder.txtPromotionName.setText(currentItem.getPromotion_name());
        // A relative photo value is joined to the shared prefix. For example, a main_photo of
        // "p/1.jpg" gives _IMAGE_PATH_NEW followed by "p/1.jpg", with no separator added.
        String imageUrl = Global._IMAGE_PATH_NEW + currentItem.getMain_photo();

        // Glide first shows a half-size thumbnail, skips the memory cache, and keeps source and
        // decoded data on disk. The profile drawable covers both the loading state and a failure,
        // and centerCrop fills the view.
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(mContext.getResources().getDrawable(R.drawable.profile_128))
                .error(mContext.getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.mainPhoto) {
                    // The bitmap is wrapped in a RoundedBitmapDrawable. setCircular is not called
                    // here, so the image is not clipped to a circle the way the other adapters'
                    // images are.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        holder.mainPhoto.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Returns the model for a row and throws for an invalid position.
     */
    public PromotionListModel getInfo(int position) {
        return itemsList.get(position);
    }

    /**
     * bind in the constructor assigns both package-visible fields through the binder class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_promotion_name)
        TextView txtPromotionName;

        @BindView(R.id.main_photo)
        ImageView mainPhoto;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
