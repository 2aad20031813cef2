/*
 * Holds one media item's source URL, which Gson reads from the "source_url" key and
 * AddressEmbedded reads back.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

class AddressMedia {

    @SerializedName("source_url")
    private String source_url;

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }
}
