/*
 * Shows PharmacyListByCategoryModel items in a RecyclerView, one row per item with its title and a
 * circular image that Glide loads from the item's embedded value. The constructor keeps the
 * caller's list itself rather than a copy, so any outside change to that list needs a matching
 * notify call. add appends and notifies in one step. Each ViewHolder gets its two views through
 * ButterKnife when it is created, and onBindViewHolder fills them in again each time the
 * RecyclerView reuses a holder for another position.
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
import com.zalvanex.mydoctor.api.model.PharmacyListByCategoryModel;

import java.util.ArrayList;

public class PharmacyListByCategoryAdapter extends RecyclerView.Adapter<PharmacyListByCategoryAdapter.ViewHolder> {

    private ArrayList<PharmacyListByCategoryModel> itemsList;
    private Context mContext;

    public PharmacyListByCategoryAdapter(Context mContext, ArrayList<PharmacyListByCategoryModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public PharmacyListByCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_pharmacy_list_by_category, parent, false);
        return new PharmacyListByCategoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PharmacyListByCategoryAdapter.ViewHolder holder, int position) {
        // The position comes from the RecyclerView and must lie inside itemsList, which holds as
        // long as every change to the list is notified.
        PharmacyListByCategoryModel currentItem = itemsList.get(position);
        holder.name.setText(currentItem.getTitle());
        String imageUrl = currentItem.getEmbedded();

        // A thumbnail at half size appears first. The memory cache is skipped, so each rebind is
        // served from the disk cache or loaded again. DiskCacheStrategy.ALL keeps both the source
        // data and the decoded result on disk. The same profile drawable is used while loading and
        // after a failure, and centerCrop fills the view's bounds.
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(mContext.getResources().getDrawable(R.drawable.profile_128))
                .error(mContext.getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.image) {
                    // setResource is overridden so that the decoded bitmap is wrapped in a
                    // circular RoundedBitmapDrawable before it reaches holder.image, the same view
                    // the target was built on.
                    @Override
                    protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.image.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    public void add(ArrayList<PharmacyListByCategoryModel> response) {
        // The old size is read before addAll so that the inserted range starts at the old end. For
        // example, with 10 rows and 5 new items this calls notifyItemRangeInserted(10, 5), which
        // covers rows 10 to 14. Both itemsList and response must be non-null here.
        int initialSize = itemsList.size();
        this.itemsList.addAll(response);
        notifyItemRangeInserted(initialSize, response.size());
    }

    /**
     * Returns the item at the given row and throws for a position outside the list.
     */
    public PharmacyListByCategoryModel getInfo(int position) {
        return itemsList.get(position);
    }

    /**
     * The fields are package-visible so that the binder class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pharmacyName)
        TextView name;

        @BindView(R.id.pharmacyImage)
        ImageView image;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
