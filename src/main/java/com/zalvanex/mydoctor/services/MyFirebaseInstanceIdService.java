package com.zalvanex.mydoctor.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalvanex.mydoctor.common.Global;

/**
 * Keeps the device's push token in Global._FB_TOKEN, which the profile screens send to the server.
 */
public class MyFirebaseInstanceIdService {

    public static void getFBToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // Callers compare _FB_TOKEN with "", so it must never become null.
        if (token != null) {
            Global._FB_TOKEN = token;
        }
    }
}
