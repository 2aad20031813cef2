/*
 * Gson maps the result flag; if the key is absent it stays false.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class BookingSurveyModel {

    @SerializedName("result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
