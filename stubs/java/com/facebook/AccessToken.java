// A plain stand-in for the Facebook SDK's AccessToken (com.facebook), written from its callers in
// this app. Sign-in is not rebuilt: the token is a local one, set by the stand-in LoginButton.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        current = accessToken;
        if (old != accessToken) AccessTokenTracker.changed(old, accessToken);
    }
}
