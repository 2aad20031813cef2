/*
 * Holds one featured media item's source URL, which getFile returns for Embedded to read.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

class WPMedia {

    @SerializedName("source_url")
    private String source_url;

    public String getFile() {
        try {
            return source_url;
        } catch (Exception e) {
            return "";
        }
    }

}
