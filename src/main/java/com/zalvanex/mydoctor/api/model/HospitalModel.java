/*
 * Gson maps a hospital's id, name, address and township; all four stay strings with getters only.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class HospitalModel {

    @SerializedName("hospital_id")
    private String hospital_id;

    @SerializedName("hospital_name")
    private String hospital_name;

    @SerializedName("address")
    private String address;

    @SerializedName("township")
    private String township;

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTownship() {
        return township;
    }
}
