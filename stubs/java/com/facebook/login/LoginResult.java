// A plain stand-in for the Facebook SDK's LoginResult (com.facebook.login), written from its
// callers in this app.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
