/*
 * Gson envelope of a success flag and the hospitalList array of HospitalModel objects. The list is
 * null when the key is missing.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.HospitalModel;

import java.util.ArrayList;

public class HospitalListResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("hospitalList")
    private ArrayList<HospitalModel> hospitalList;

    public boolean isResult() {
        return result;
    }

    public ArrayList<HospitalModel> getHospitalList() {
        return hospitalList;
    }
}
