package com.zalvanex.mydoctor;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zalvanex.mydoctor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DataLayerTest extends AppTest {

    @Test
    public void aCallWithNoNetworkFailsWithNoNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        start(MainActivity.class);
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("No Network Connection!", ShadowToast.getTextOfLatestToast());
    }
}
