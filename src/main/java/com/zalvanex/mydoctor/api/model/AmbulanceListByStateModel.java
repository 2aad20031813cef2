/*
 * Gson reads one ambulance service entry. The title and featured image come wrapped in nested
 * objects that the getters unwrap. Address, phone, other services and about text are plain
 * strings.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class AmbulanceListByStateModel {

    @SerializedName("title")
    private Title title;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("other_services")
    private String other_services;

    @SerializedName("about_us")
    private String about_us;

    @SerializedName("_embedded")
    private AmbulanceAddressEmbedded embedded;

    public String getTitle() {
        // Returns the rendered title text; if the JSON had no title object, this throws
        // NullPointerException.
        return title.getRendered();
    }

    public String getAddress() {
        return address;
    }

    public String getPhNumber() {
        // Returns the value of the phone key under another getter name.
        return phone;
    }

    /**
     * Returns the featured image URL.
     */
    public String getEmbedded() {
        // Throws NullPointerException if _embedded was missing.
        return embedded.getUrl();
    }

    public String getOtherServices() {
        return other_services;
    }

    public String getAboutUs() {
        return about_us;
    }
}
