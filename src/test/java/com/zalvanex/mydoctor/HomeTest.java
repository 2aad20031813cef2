/*
 * Checks the home screen's grid, login footer and notification action against the accounts and
 * bookings the tests log in as. Taps that need a user are checked twice: logged out, where nothing
 * starts and a "Please login!" dialog shows, and again after loginAs on a freshly started home.
 * The modules array fixes which screen each grid position opens, the same positions the other test
 * classes pass to fromHome.
 */
package com.zalvanex.mydoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.activity.*;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * The flags are compared through a mask, so the check passes only when both are set, and it
     * ignores any other flag on the intent.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Test
    public void gridItemsOpenTheirModulesAndBookingOnlyForALoggedInUser() {
        MainActivity home = start(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.recylerView);
        waitForItems(grid, 9);
        // Position 0 is booking, which must start nothing while logged out.
        tapRow(grid, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertShowsPleaseLogin();

        Class<?>[] modules = {HealthCategoryActivity.class, HospitalStateActivity.class, AmbulanceCategoryActivity.class,
                PharmacyCategoryActivity.class, PackageHospitalActivity.class, PromotionHospitalActivity.class,
                ServicesActivity.class, AboutUsActivity.class};
        // Positions 1 to 8 map to modules[0] to modules[7]. Only the class name of each started
        // intent is checked, not its extras.
        for (int i = 0; i < modules.length; i++) {
            tapRow(grid, i + 1);
            assertEquals(modules[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        loginAs(1, "Mya Mya");
        // Once a user is logged in, the same position 0 reaches the booking filter screen.
        fromHome(0, BookingMainFilterActivity.class);
    }

    @Test
    public void footerOffersLoginThenShowsTheUserAndHomeButtonsReturnHome() {
        MainActivity home = start(MainActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.layout_user).getVisibility());
        click(home.findViewById(R.id.btnHomeLogin));
        assertNull("home does nothing on the home screen", shadowOf(home).getNextStartedActivity());
        click(home.findViewById(R.id.btnLogin));
        follow(home, LoginV2Activity.class);

        loginAs(1, "Mya Mya");
        // A new home is started after the login so the footer reflects the logged-in user.
        home = start(MainActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.layout_login).getVisibility());
        assertEquals("Mya Mya", ((TextView) home.findViewById(R.id.txtUser)).getText().toString());
        click(home.findViewById(R.id.imgProfile));
        follow(home, UserProfileActivity.class);

        RecyclerView grid = home.findViewById(R.id.recylerView);
        waitForItems(grid, 9);
        // Position 7 is the services screen, whose home button is checked next.
        tapRow(grid, 7);
        ServicesActivity services = follow(home, ServicesActivity.class);
        click(services.findViewById(R.id.btnHomeUser));
        Intent back = shadowOf(services).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(NEW_TASK, back.getFlags() & NEW_TASK);
    }

    @Test
    public void notificationActionOpensTheUsersBookingsOnlyWhenLoggedIn() {
        MainActivity home = start(MainActivity.class);
        click(notiAction(home));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertShowsPleaseLogin();

        loginAs(1, "Mya Mya");
        home = start(MainActivity.class);
        TextView badge = notiAction(home).findViewById(R.id.noti_badge);
        // The count arrives from the server after the screen is shown, so the test waits for the
        // badge to become visible.
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString()); // Mya Mya's PENDING bookings
        click(notiAction(home));
        UserBookingListActivity bookings = follow(home, UserBookingListActivity.class);
        waitForItems(bookings.findViewById(R.id.recylerView), 6);
    }

    @Test
    public void badgeStaysHiddenAtZero() {
        loginAs(3, "Su Su"); // no PENDING bookings
        MainActivity home = start(MainActivity.class);
        // The Retrofit client's OkHttp dispatcher tracks that client's calls. Waiting until its
        // running and queued counts sum to 0 means the badge request has been answered.
        Dispatcher calls = ((OkHttpClient) RetrofitAPIClient.getClient(home).callFactory()).dispatcher();
        waitFor("the server's answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // The answers' callbacks are then drained, so the badge reflects them before it is read.
        idle();
        // INVISIBLE, not GONE, is the state expected for a count of zero.
        assertEquals(View.INVISIBLE, notiAction(home).findViewById(R.id.noti_badge).getVisibility());
    }

    private static View notiAction(Activity a) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The badge lives in the menu item's action view, so it is reached through the toolbar's
        // menu rather than the activity's own views.
        return toolbar.getMenu().findItem(R.id.action_noti).getActionView();
    }

    private static void assertShowsPleaseLogin() {
        // This is the most recent dialog Robolectric recorded; its text sits in the platform's
        // message view.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Please login!", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }
}
