package com.zalvanex.mydoctor.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatePickerFragment extends DialogFragment {

    /**
     * The host activity must implement OnDateSetListener, or the listener cast throws
     * ClassCastException.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dp = new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), year, month, day);

        c.add(Calendar.DATE,0);
        Date minDate = c.getTime();

        // Subtracts the remainder of a whole day of local time in milliseconds, so the minimum is
        // local midnight of today.
        dp.getDatePicker().setMinDate(minDate.getTime() - ((minDate.getTime() + TimeZone.getDefault().getOffset(minDate.getTime())) % (24 * 60 * 60 * 1000)));

        return dp;
    }
}
