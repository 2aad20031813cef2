/*
 * Gson envelope of DoctorModel objects read from the key doctorModels, not the doctorsList key of
 * the other doctor reply.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.DoctorModel;

import java.util.ArrayList;

public class DoctorResponse {

    @SerializedName("doctorModels")
    private ArrayList<DoctorModel> doctorModels;

    public ArrayList<DoctorModel> getDoctorModels() {
        return doctorModels;
    }
}
