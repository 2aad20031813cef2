/*
 * Gson fills this from a post's "wp:featuredmedia" array, and it offers either the whole list or
 * the first item's file URL.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class Embedded {
    @SerializedName("wp:featuredmedia")
    private ArrayList<WPMedia> wpMedia;

    /**
     * Returns the list itself, which is null when the key was absent.
     */
    public ArrayList<WPMedia> getFiles() {
        return wpMedia;
    }

    public String getFile() {
        // A null or empty list gives an empty string, and a non-empty list gives only the first
        // item's file.
        if (wpMedia != null && wpMedia.size() > 0) {
            return wpMedia.get(0).getFile();
        }
        return "";
    }

    public void setWpMedia(ArrayList<WPMedia> wpMedia) {
        this.wpMedia = wpMedia;
    }
}
