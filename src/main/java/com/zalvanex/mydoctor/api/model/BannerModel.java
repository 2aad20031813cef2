/*
 * Describes one banner as a photo plus the promotion id and name that Gson reads from JSON.
 * getImage and getAdvertisement_photo read the same field, so either one gives the photo value.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class BannerModel {

    @SerializedName("advertisement_photo")
    private String advertisement_photo;

    @SerializedName("package_promotion_id")
    private String package_promotion_id;

    @SerializedName("promotion_name")
    private String promotion_name;

    /**
     * True for the built-in drawable banners; never read from JSON.
     */
    private transient boolean local;

    /**
     * Builds a banner in code and sets only the photo and the local flag, so the promotion id and
     * name stay null until a setter runs.
     */
    public BannerModel(String image, boolean local) {
        this.advertisement_photo = image;
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    public String getImage() {
        return advertisement_photo;
    }

    /**
     * No setter or constructor writes promotion_name, so it is non-null only when Gson read a
     * "promotion_name" key.
     */
    public String getName() {
        return promotion_name;
    }

    public String getAdvertisement_photo() {
        return advertisement_photo;
    }

    public void setAdvertisement_photo(String advertisement_photo) {
        this.advertisement_photo = advertisement_photo;
    }

    public String getPackage_promotion_id() {
        return package_promotion_id;
    }

    public void setPackage_promotion_id(String package_promotion_id) {
        this.package_promotion_id = package_promotion_id;
    }
}
