/*
 * Gson fills this from an ambulance address record's "wp:featuredmedia" array, and getUrl turns
 * the array into one URL.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class AmbulanceAddressEmbedded {

    @SerializedName("wp:featuredmedia")
    private ArrayList<AmbulanceAddressMedia> ambulanceAddressMedia;

    public String getUrl() {
        // A missing or empty array yields an empty string; otherwise only the first item's URL is
        // returned, and later items are ignored.
        if (ambulanceAddressMedia != null && ambulanceAddressMedia.size() > 0) {
            return ambulanceAddressMedia.get(0).getSource_url();
        }
        return "";
    }

}
