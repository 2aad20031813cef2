/*
 * Gson envelope pairing a success flag with the bookingModel array of BookingListModel rows. If
 * their keys are absent, result reads false and the list reads null.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.BookingListModel;

import java.util.ArrayList;

public class BookingListNewResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("bookingModel")
    private ArrayList<BookingListModel> bookingModel;

    public boolean isResult() {
        return result;
    }

    public ArrayList<BookingListModel> getBookingModel() {
        return bookingModel;
    }
}
