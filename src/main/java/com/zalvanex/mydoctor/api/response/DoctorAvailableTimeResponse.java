/*
 * Gson envelope of a success flag, a message and the doctorAvailableTimeModels array. Only keys
 * present in the JSON are filled, so an absent list reads null rather than empty. Callers should
 * therefore check it before iterating.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.DoctorAvailableTimeModel;

import java.util.ArrayList;

public class DoctorAvailableTimeResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("message")
    private String message;

    @SerializedName("doctorAvailableTimeModels")
    private ArrayList<DoctorAvailableTimeModel> doctorAvailableTimeModels;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the parsed list itself, not a copy.
     */
    public ArrayList<DoctorAvailableTimeModel> getDoctorAvailableTimeModels() {
        return doctorAvailableTimeModels;
    }
}
