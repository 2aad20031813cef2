/*
 * Gson envelope of a success flag plus an id, kept as a string; the id reads null when the key is
 * absent.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("id")
    private String id;

    public boolean isResult() {
        return result;
    }

    public String getId() {
        return id;
    }
}
