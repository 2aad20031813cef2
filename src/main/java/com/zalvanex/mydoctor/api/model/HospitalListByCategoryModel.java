/*
 * Gson reads a hospital list entry. The title and featured image come wrapped in nested objects
 * that the getters unwrap, while the address and phone are plain strings.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class HospitalListByCategoryModel {

    @SerializedName("title")
    private Title title;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("_embedded")
    private AddressEmbedded embedded;

    public String getTitle() {
        // Throws NullPointerException if the JSON had no title object.
        return title.getRendered();
    }

    public String getAddress() {
        return address;
    }

    public String getPhNumber() {
        return phone;
    }

    /**
     * Returns the featured image URL.
     */
    public String getEmbedded() {
        // Throws NullPointerException if _embedded was missing.
        return embedded.getUrl();
    }
}
