/*
 * Feeds a ViewPager with one center-cropped ImageView per BannerModel, built in instantiateItem
 * and removed in destroyItem. Each page's view is also the key object the pager keeps for it, so
 * isViewFromObject compares by identity. The addImagePath flag is fixed at construction and
 * decides whether remote image names get Global._IMAGE_PATH_NEW in front.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zalvanex.mydoctor.api.model.BannerModel;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.common.Global;

import java.util.List;

/**
 * One image page per banner. A local banner shows the drawable of that name; a remote one loads
 * its image, by default a bare file name under Global._IMAGE_PATH_NEW.
 */
public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<BannerModel> itemsList;
    private boolean addImagePath;

    public BannerAdapter(Context mContext, List<BannerModel> itemsList) {
        this(mContext, itemsList, true);
    }

    /**
     * addImagePath false takes each remote image as a full URL.
     */
    public BannerAdapter(Context mContext, List<BannerModel> itemsList, boolean addImagePath) {
        this.mContext = mContext;
        this.itemsList = itemsList;
        this.addImagePath = addImagePath;
    }

    @Override
    public int getCount() {
        return (itemsList != null) ? itemsList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerModel item = itemsList.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item.isLocal()) {
            imageView.setImageDrawable(CommonFunc.getDrawable(mContext, item.getImage()));
        } else {
            // With the prefix on, an image of banner1.jpg loads Global._IMAGE_PATH_NEW followed by
            // banner1.jpg; with it off, the image string must already be a complete URL.
            String imageUrl = addImagePath ? Global._IMAGE_PATH_NEW + item.getImage() : item.getImage();
            Glide.with(mContext)
                    .load(imageUrl)
                    .centerCrop()
                    .into(imageView);
        }
        // The view has to be in the container before it is returned, or the pager has nothing to
        // show for that page.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
