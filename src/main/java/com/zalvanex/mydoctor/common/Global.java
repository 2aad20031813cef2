/*
 * App-wide settings: the notification interval, retry count, database name and version, the hidden
 * local folders that CommonFunc.createTempFolder creates, and the server URL parts.
 */
package com.zalvanex.mydoctor.common;

public class Global {

    public static final int _NOTI_INTERVAL = 2*1000*60; // 2min
    public static final int _RETRYCOUNT = 5;
    public static final String _DBNAME = "mydoctordb";
    public static final int _DBVERSION = 1;

    public static final String _APPVERSION = "Beta 1.0";
    public static final String _FOLDER = ".MYDOCTOR";
    /**
     * Uses the mydoctor.api_server system property when it is set, and otherwise the fixed
     * default; the image URLs below are built from it when the class loads.
     */
    public static final String _API_DOMAIN = System.getProperty("mydoctor.api_server", "http://203.0.113.10");
    public static final String _API_FOLDER = "/mydoctor_api/";
    public static final String _API_IMAGE_PATH = _API_DOMAIN + _API_FOLDER + "image/";

    /**
     * These fields can be reassigned. _FB_TOKEN starts empty, and _DATA_PATH stays null until some
     * code assigns it.
     */
    public static String _FB_TOKEN = "";
    public static String _IMAGE_PATH = _FOLDER+"/.IMAGES";
    public static String _IMAGE_PATH_NEW = _API_DOMAIN + "/mydoctor_admin/uploads/images/";
    public static String _DATA_PATH;

    public static final String _WP_DOMAIN = System.getProperty("mydoctor.wp_server", "http://health-site.example");
    public static final String _WP_FOLDER = "/wp-json/wp/v2/";
}
