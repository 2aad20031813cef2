/*
 * Gson envelope with two independent lists: hospitals under hospitalModels and promotions under
 * promotionListModels. A key missing from the reply leaves its list null, so each getter's result
 * needs a null check before use.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.PromotionHospitalModel;
import com.zalvanex.mydoctor.api.model.PromotionListModel;

import java.util.ArrayList;

public class PromotionHospitalResponse {

    @SerializedName("hospitalModels")
    private ArrayList<PromotionHospitalModel> hospitalModels;

    @SerializedName("promotionListModels")
    private ArrayList<PromotionListModel> promotionListModels;

    public ArrayList<PromotionHospitalModel> getHospitalModels() {
        return hospitalModels;
    }

    public ArrayList<PromotionListModel> getPromotionListModels() {
        return promotionListModels;
    }
}
