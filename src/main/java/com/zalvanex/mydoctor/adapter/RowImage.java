/*
 * Loads one image URL into an ImageView through a Glide bitmap request. The result goes to a
 * BitmapImageViewTarget whose setResource wraps the bitmap in a RoundedBitmapDrawable and makes it
 * circular or not according to the flag. The same Context starts Glide and supplies the drawable
 * resources.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalvanex.mydoctor.R;

/**
 * The Glide chain the row adapters use for their photos, with profile_128 while loading and on
 * error.
 */
final class RowImage {

    /**
     * The private constructor keeps the class usable only through its static method.
     */
    private RowImage() {
    }

    /**
     * thumbnail(0.5f) shows a half-size version first. skipMemoryCache bypasses the in-memory
     * cache, while DiskCacheStrategy.ALL still keeps the data on disk. centerCrop fills the view
     * before the drawable is rounded.
     */
    static void load(final Context mContext, String imageUrl, final ImageView image, final boolean circular) {
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(mContext.getResources().getDrawable(R.drawable.profile_128))
                .error(mContext.getResources().getDrawable(R.drawable.profile_128))
                .centerCrop()
                .into(new BitmapImageViewTarget(image) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        // With false, the corner radius stays at zero, so the cropped bitmap shows
                        // square.
                        drawable.setCircular(circular);
                        image.setImageDrawable(drawable);
                    }
                });
    }
}
