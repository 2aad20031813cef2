/*
 * Gson envelope whose one field, noti_count, is kept as a string rather than a number.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;

public class NotiResponse {

    @SerializedName("noti_count")
    private String noti_count;

    public String getNoti_count() {
        return noti_count;
    }
}
