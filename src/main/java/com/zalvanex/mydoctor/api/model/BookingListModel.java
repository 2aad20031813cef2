/*
 * Gson fills one booking row from JSON keys of the same names. It holds the ids of the booking,
 * hospital, doctor and user, the token, the booking date and time, the status, the transaction
 * date, and the names and photos of both user and doctor. Every field is a String with a getter
 * only.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class BookingListModel {

    @SerializedName("booking_id")
    private String booking_id;

    @SerializedName("hospital_id")
    private String hospital_id;

    @SerializedName("doctor_id")
    private String doctor_id;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("hospital_token")
    private String hospital_token;

    /**
     * The date and time arrive as separate strings and are not parsed or checked here.
     */
    @SerializedName("booking_date")
    private String booking_date;

    @SerializedName("booking_time")
    private String booking_time;

    /**
     * The status is kept as the raw string, so its values are not limited to a fixed set here.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("transaction_date")
    private String transaction_date;

    @SerializedName("user_name")
    private String user_name;

    /**
     * Photo fields hold whatever path or URL the server sends; no prefix is added in this class.
     */
    @SerializedName("user_photo")
    private String user_photo;

    @SerializedName("doctor_name")
    private String doctor_name;

    @SerializedName("doctor_photo")
    private String doctor_photo;

    public String getBooking_id() {
        return booking_id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getHospital_token() {
        return hospital_token;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_photo() {
        return doctor_photo;
    }
}
