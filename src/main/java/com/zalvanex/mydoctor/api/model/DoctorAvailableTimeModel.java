/*
 * Holds one available slot for a doctor as Gson maps it from JSON. The slot and doctor ids are
 * ints, while the date, time, place and phone are kept as the text received, with no parsing or
 * checks. The fields have package access, so classes in this package can reach them without the
 * getters and setters.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class DoctorAvailableTimeModel {
    /**
     * Gson converts "available_id" to an int, and a missing key leaves it at 0, as it does for
     * doctor_id.
     */
    @SerializedName("available_id")
    int available_id;

    @SerializedName("doctor_id")
    int doctor_id;

    /**
     * Date and time are separate strings, and nothing here combines, orders or validates them.
     */
    @SerializedName("available_date")
    String available_date;

    @SerializedName("available_time")
    String available_time;

    @SerializedName("available_place")
    String available_place;

    @SerializedName("available_phone")
    String available_phone;

    public int getAvailable_id() {
        return available_id;
    }

    public void setAvailable_id(int available_id) {
        this.available_id = available_id;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getAvailable_date() {
        return available_date;
    }

    public void setAvailable_date(String available_date) {
        this.available_date = available_date;
    }

    public String getAvailable_time() {
        return available_time;
    }

    public void setAvailable_time(String available_time) {
        this.available_time = available_time;
    }

    public String getAvailable_place() {
        return available_place;
    }

    public void setAvailable_place(String available_place) {
        this.available_place = available_place;
    }

    public String getAvailable_phone() {
        return available_phone;
    }

    public void setAvailable_phone(String available_phone) {
        this.available_phone = available_phone;
    }
}
