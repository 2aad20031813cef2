/*
 * Gson envelope of a success flag, a message and the services array of ServicesModel objects. The
 * list is null, not empty, when the key is missing.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.ServicesModel;

import java.util.ArrayList;

public class ServicesResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("message")
    private String message;

    @SerializedName("services")
    private ArrayList<ServicesModel> services;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ServicesModel> getServices() {
        return services;
    }
}
