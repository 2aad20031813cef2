package com.zalvanex.mydoctor.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog shown while a request runs. A new showDialog replaces the one showing,
 * and dismissDialog does nothing when none shows.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void showDialog(Context context) {
        dismissDialog();
        // A callback may arrive after its activity finished; showing then would leak the window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of a destroyed activity is already gone.
            }
            dialog = null;
        }
    }
}
