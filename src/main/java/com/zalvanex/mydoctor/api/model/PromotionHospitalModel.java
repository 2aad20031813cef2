/*
 * Gson model of one hospital in a promotion reply, holding its id, name, address and photo as
 * strings read from the matching snake_case keys. Each getter returns the field as parsed, so a
 * key missing from the JSON reads back as null.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class PromotionHospitalModel {

    @SerializedName("hospital_id")
    private String hospital_id;

    @SerializedName("hospital_name")
    private String hospital_name;

    @SerializedName("address")
    private String address;

    @SerializedName("hospital_photo")
    private String hospital_photo;

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getAddress() {
        return address;
    }

    public String getHospital_photo() {
        return hospital_photo;
    }
}
