package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class PharmacyAddressEmbedded {

    @SerializedName("wp:featuredmedia")
    private ArrayList<PharmacyAddressMedia> pharmacyAddressMedia;

    /**
     * Only the first featured media entry counts. A missing or empty list returns an empty string.
     */
    public String getUrl() {
        if (pharmacyAddressMedia != null && pharmacyAddressMedia.size() > 0) {
            return pharmacyAddressMedia.get(0).getSource_url();
        }
        return "";
    }

}
