/*
 * Gson fills this from an address record's "wp:featuredmedia" array, and getUrl reduces that array
 * to a single image URL.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class AddressEmbedded {

    @SerializedName("wp:featuredmedia")
    private ArrayList<AddressMedia> addressMedia;

    public String getUrl() {
        // Returns an empty string when the array is missing or empty; otherwise it returns the
        // first item's URL, which may itself be null.
        if (addressMedia != null && addressMedia.size() > 0) {
            return addressMedia.get(0).getSource_url();
        }
        return "";
    }

}
