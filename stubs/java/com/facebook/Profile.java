// A plain stand-in for the Facebook SDK's Profile (com.facebook), written from its callers in this
// app. Sign-in is not rebuilt: the profile is a local one, set by the stand-in LoginButton.
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile current;

    private final String id;
    private final String firstName;
    private final String lastName;

    public Profile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /** A local address: the stand-in fetches no picture from anywhere. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("file:///facebook-profile/" + id + "?width=" + width + "&height=" + height);
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        if (old != profile) ProfileTracker.changed(old, profile);
    }
}
