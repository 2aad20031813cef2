/*
 * Builds and shows AppCompat alert dialogs with fixed English button labels. Each call makes a new
 * dialog and returns nothing, so a caller cannot dismiss it later.
 */
package com.zalvanex.mydoctor.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Message dialogs. A null listener just closes the dialog.
 */
public class MessageBox {

    /**
     * Not cancelable, so the OK listener always runs.
     */
    public static void showInfoDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", okListener)
                .show();
    }

    /**
     * Uses the builder's default, which is cancelable: back or a touch outside closes the dialog
     * without calling either listener.
     */
    public static void showConfirmDialog(Context context, String message,
                                         DialogInterface.OnClickListener onYes,
                                         DialogInterface.OnClickListener onNo) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Yes", onYes)
                .setNegativeButton("No", onNo)
                .show();
    }
}
