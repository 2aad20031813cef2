/*
 * Gson envelope whose only content is the bookingDetailModel array of BookingDetailModel objects.
 * The getter returns null when the key is missing.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.BookingDetailModel;

import java.util.ArrayList;

public class BookingDetailResponse {

    @SerializedName("bookingDetailModel")
    private ArrayList<BookingDetailModel> bookingDetailModel;

    public ArrayList<BookingDetailModel> getBookingDetailModel() {
        return bookingDetailModel;
    }
}
