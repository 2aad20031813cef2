/*
 * Checks the toast shown when the home screen starts with no network, and the date helpers in
 * CommonFunc, using fixed dates and a date relative to today.
 */
package com.zalvanex.mydoctor;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.common.CommonFunc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DataLayerTest extends AppTest {

    @Test
    public void aCallWithNoNetworkFailsWithNoNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the home screen's first request is expected to fail straight
        // away with the no-network toast.
        shadowOf(cm).setActiveNetworkInfo(null);

        start(MainActivity.class);
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("No Network Connection!", ShadowToast.getTextOfLatestToast());
    }

    /** Day differences count whole days across months, and a noon time keeps its hour. */
    @Test
    public void dateHelpersCountDaysAcrossMonthsAndKeepNoon() {
        // 31-01-2024 to 01-02-2024 counts as one day, so the difference crosses the month end
        // correctly.
        assertEquals(1, CommonFunc.getDateDiff("31-01-2024", "01-02-2024"));
        // The date is reordered to day-month-year, and 12:30 must stay 12:30 and not become 00:30.
        assertEquals("01-03-2024 12:30", CommonFunc.getDateTime("2024-03-01 12:30"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow, written as year-month-day, must give a survey difference of 1.
        assertEquals(1, CommonFunc.getSurveyDiff(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())));
    }
}
