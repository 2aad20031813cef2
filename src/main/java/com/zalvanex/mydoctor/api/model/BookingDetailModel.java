/*
 * Gson maps the detail of one booking onto these fields. The doctor's qualification, experience
 * and about text sit beside the hospital's token, name, address and township. Every value is kept
 * as the string received, and only getters are exposed.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class BookingDetailModel {

    @SerializedName("doctor_name")
    private String doctor_name;

    @SerializedName("qualification")
    private String qualification;

    @SerializedName("experience")
    private String experience;

    @SerializedName("about")
    private String about;

    /**
     * The hospital token is stored as text, not parsed as a number.
     */
    @SerializedName("hospital_token")
    private String hospital_token;

    @SerializedName("hospital_name")
    private String hospital_name;

    @SerializedName("address")
    private String address;

    @SerializedName("township")
    private String township;

    /**
     * The survey flag stays a string rather than a boolean, so it is never parsed here.
     */
    @SerializedName("is_survey")
    private String is_survey;

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getQualification() {
        return qualification;
    }

    public String getExperience() {
        return experience;
    }

    public String getAbout() {
        return about;
    }

    public String getHospital_token() {
        return hospital_token;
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

    public String getIs_survey() {
        return is_survey;
    }
}
