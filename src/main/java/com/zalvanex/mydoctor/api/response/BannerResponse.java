/*
 * Gson envelope holding the advertisementList array as BannerModel objects. The getter returns
 * that list itself, or null when the key is absent.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.BannerModel;

import java.util.ArrayList;

public class BannerResponse {

    @SerializedName("advertisementList")
    private ArrayList<BannerModel> advertisementList;

    public ArrayList<BannerModel> getAdvertisementList() {
        return advertisementList;
    }
}
