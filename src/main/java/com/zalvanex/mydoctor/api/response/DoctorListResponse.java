/*
 * Gson envelope whose one field is the doctorsList array of DoctorModel objects. A reply without
 * that key gives a null list.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.DoctorModel;

import java.util.ArrayList;

public class DoctorListResponse {

    @SerializedName("doctorsList")
    private ArrayList<DoctorModel> doctorsList;

    public ArrayList<DoctorModel> getDoctorsList() {
        return doctorsList;
    }
}
