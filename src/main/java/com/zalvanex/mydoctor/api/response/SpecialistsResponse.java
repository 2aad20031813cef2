/*
 * Gson-mapped envelope for the server's specialists answer: a success flag, a message, and two
 * lists read from the "specialists" and "townships" JSON keys, wrapped in plain getters and
 * setters. Fields whose keys are missing from the JSON keep Java defaults, so result stays false
 * and the message and both lists stay null.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.SpecialistsModel;
import com.zalvanex.mydoctor.api.model.TownshipsModel;

import java.util.ArrayList;

public class SpecialistsResponse {
    @SerializedName("result")
    private boolean result;

    @SerializedName("message")
    private String message;

    @SerializedName("specialists")
    private ArrayList<SpecialistsModel> specialists;

    /**
     * Townships come in the same payload, so one request yields both lists.
     */
    @SerializedName("townships")
    private ArrayList<TownshipsModel> townships;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<SpecialistsModel> getSpecialists() {
        return specialists;
    }

    public void setSpecialists(ArrayList<SpecialistsModel> specialists) {
        this.specialists = specialists;
    }

    public ArrayList<TownshipsModel> getTownships() {
        return townships;
    }

    public void setTownships(ArrayList<TownshipsModel> townships) {
        this.townships = townships;
    }
}
