/*
 * Gson reads one doctor's profile: the id, name, qualification, experience, about text and photo.
 * It also reads availability as a day and a from and to time, plus the address, township and
 * specialist. All values are strings exposed through getters only.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class DoctorModel {

    @SerializedName("doctor_id")
    private String doctor_id;

    @SerializedName("doctor_name")
    private String doctor_name;

    @SerializedName("qualification")
    private String qualification;

    @SerializedName("experience")
    private String experience;

    @SerializedName("about")
    private String about;

    @SerializedName("doctor_photo")
    private String doctor_photo;

    /**
     * The available day and times are kept as the received strings; no time parsing or range check
     * happens here.
     */
    @SerializedName("available_day")
    private String available_day;

    @SerializedName("available_from_time")
    private String available_from_time;

    @SerializedName("available_to_time")
    private String available_to_time;

    @SerializedName("address")
    private String address;

    @SerializedName("township")
    private String township;

    /**
     * The specialist is plain text, not a link to a category id.
     */
    @SerializedName("specialist")
    private String specialist;

    public String getDoctor_id() {
        return doctor_id;
    }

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

    public String getDoctor_photo() {
        return doctor_photo;
    }

    public String getAvailable_day() {
        return available_day;
    }

    public String getAvailable_from_time() {
        return available_from_time;
    }

    public String getAvailable_to_time() {
        return available_to_time;
    }

    public String getAddress() {
        return address;
    }

    public String getTownship() {
        return township;
    }

    public String getSpecialist() {
        return specialist;
    }
}
