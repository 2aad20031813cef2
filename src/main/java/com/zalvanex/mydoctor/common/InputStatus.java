/*
 * Shared constants used across the app: user-facing status and error messages, integer indices for
 * app sections, strings for user type and screen tags, and login-method labels. None of these
 * values are computed, so callers display them or compare against them exactly as written.
 */
package com.zalvanex.mydoctor.common;

public class InputStatus {

    public static final String _UPDATE_MESSAGE = "Updated!";
    public static final String _SUCCESS_MESSAGE = "Success!";
    public static final String _FAILED_MESSAGE = "Something wrong! Please try again.";
    public static final String _APPOINTMENT_FAILED_MESSAGE = "You are already booking with selected date and time for appointment! Please try again.";
    public static final String _APPOINTMENT_TIME_FAILED_MESSAGE = "TIME NOT AVAILABLE";
    public static final String _APPOINTMENT_DAYNAME_FAILED_MESSAGE = "DAY NOT AVAILABLE";
    public static final String _NORECORD_MESSAGE = "No Record";

    /**
     * Section indices run from 0 to 6 with no gaps. Each value is distinct, so any one of them can
     * serve as a switch case or list position.
     */
    public static final int _HOME = 0;
    public static final int _HOSPITAL = 1;
    public static final int _HEALTH = 2;
    public static final int _AMBULANCE = 3;
    public static final int _MYDOCTOR = 4;
    public static final int _BOOKING = 5;
    public static final int _PHARMACY = 6;

    /**
     * TypeSelectDialog passes exactly one of these two strings to its listener, so any code that
     * compares the result must match them in case and spelling.
     */
    public static final String _DOCTOR = "DOCTOR";
    public static final String _PATIENT = "PATIENT";

    public static final String _S_DOCTOR = "DOCTOR_INFO";
    public static final String _S_BOOKING = "BOOKING";

    /**
     * The letter case differs between these labels ("PHONE" against "Facebook"), so equality
     * checks must use the exact strings.
     */
    public static final String _PHONE_LOGIN = "PHONE";
    public static final String _FACEBOOK_LOGIN = "Facebook";
    public static final String _MYDOCTOR_LOGIN = "MyDoctor";

}
