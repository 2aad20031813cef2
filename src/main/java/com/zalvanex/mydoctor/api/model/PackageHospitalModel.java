/*
 * Gson model of one hospital entry in a package reply: its id and name, both read as strings from
 * the hospital_id and hospital_name keys.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class PackageHospitalModel {

    @SerializedName("hospital_id")
    private String hospital_id;

    @SerializedName("hospital_name")
    private String hospital_name;

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }
}
