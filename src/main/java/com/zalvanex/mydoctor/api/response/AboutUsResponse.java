/*
 * Gson envelope of a reply with a success flag, a message and a text body. Each field reads as
 * false or null when its key is missing.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The about-us text of the getAboutUs call.
 */
public class AboutUsResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("message")
    private String message;

    @SerializedName("about_us")
    private String about_us;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getAbout_us() {
        return about_us;
    }
}
