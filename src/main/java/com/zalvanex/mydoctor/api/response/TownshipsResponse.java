/*
 * Gson envelope with only a result flag and a message; no township list is parsed from this reply.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;

public class TownshipsResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("message")
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
