/*
 * Runs the sign-in, registration and profile flows through their screens. After each flow it
 * checks the home footer, the user record stored in Paper under "user_info", and, where a record
 * is written, what the server returns through the app's own checkLoginFB call. The flows share
 * small helpers: phoneScreen and facebookTap reach the login choices from home, next waits for a
 * screen started after a network answer, fill sets fields from id and text pairs, and pickPhoto or
 * pickResult answer the image picker. Validation tests assert the toast text and the focused field
 * for each rejected input, and that no screen was started.
 */
package com.zalvanex.mydoctor;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvanex.mydoctor.activity.*;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void phoneLoginWithAKnownNumberLandsHomeWithTheUser() {
        // A known number goes straight home, and the stored record carries that user's id.
        assertFooter(next(phoneScreen("+959111111111"), MainActivity.class), "Mya Mya");
        assertEquals(1, stored().getUser_id());
    }

    @Test
    public void phoneLoginWithANewNumberSavesItsProfile() throws Exception {
        // A new number first opens the profile form, which newPhoneUser fills and saves before
        // home appears.
        assertFooter(newPhoneUser("+959555000111", true), "Aye Aye");
        // The server keys a phone user as "phone-" plus the number without its plus sign, so
        // +959555000111 becomes phone-959555000111.
        UserModel saved = serverUser("phone-959555000111");
        assertEquals("2|LaKaNa|N|654321", saved.getNrc());
        assertTrue(saved.getUser_photo().endsWith(".jpg"));
        assertEquals(saved.getUser_id(), stored().getUser_id());
    }

    @Test
    public void facebookLoginKnownAndNewProfiles() throws Exception {
        // The property is set only around the first tap, so that tap gets a profile the server
        // already knows.
        System.setProperty("facebook.profile_id", "100000000000002");
        try {
            assertFooter(next(facebookTap(), MainActivity.class), "Local User");
            assertEquals(2, stored().getUser_id());
        } finally {
            // It is cleared in finally so a failing assertion does not leave it set for later
            // tests.
            System.clearProperty("facebook.profile_id");
        }
        // Without the property, the tap yields a profile the server lacks. The profile form opens
        // instead, prefilled with the profile's name.
        FacebookUserProfilesActivity form = next(facebookTap(), FacebookUserProfilesActivity.class);
        assertEquals("Local User", text(form, R.id.edtName));
        fill(form, R.id.edtTownship, "Kamayut", R.id.edtCity, "Yangon", R.id.edtPhone, "+959666", R.id.edtDOB, "1991-02-03");
        click(form.findViewById(R.id.btnEditProfiles));
        assertFooter(next(form, MainActivity.class), "Local User");
        // The new record is looked up by its profile id and must carry the Facebook login type.
        assertEquals("Facebook", serverUser("100000000000001").getLogin_type());
    }

    @Test
    public void registrationSendsInsertUserAndLandsHomeLoggedIn() throws Exception {
        // Started by intent in a fresh process: nothing has called Paper.init yet.
        java.lang.reflect.Field dir = Paper.class.getDeclaredField("dir");
        // Paper keeps its directory in a private static field. Nulling it makes Paper look
        // uninitialized, so the flow below passes only if these screens initialize Paper
        // themselves.
        dir.setAccessible(true);
        dir.set(null, null);
        RegisterInfoActivity info = start(RegisterInfoActivity.class);
        fill(info, R.id.edtName, "Zaw Zaw", R.id.edtTownship, "Bahan", R.id.edtCity, "Yangon",
                R.id.edtPhone, "+959777", R.id.edtDOB, "03-02-1991", R.id.edtNRC, "111222");
        // A photo is picked before registering so the saved record carries a photo name ending in
        // .jpg.
        pickPhoto(info);
        click(info.findViewById(R.id.btnRegister));
        RegisterActivity account = follow(info, RegisterActivity.class);
        fill(account, R.id.edtUserName, "zawzaw", R.id.edtPassword, "abcd", R.id.edtConfirmPassword, "abcd");
        click(account.findViewById(R.id.btnOK));
        // The footer shows the account's user name, not the name typed on the info screen.
        assertFooter(next(account, MainActivity.class), "zawzaw");
        UserModel user = stored();
        assertEquals("MyDoctor", user.getLogin_type());
        assertTrue(user.getUser_id() > 4);
        assertTrue(user.getUser_photo().endsWith(".jpg"));
        // The token is read from Gson's JSON tree by its serialized name and must be a non-empty
        // string. The read throws if the field is absent or null.
        assertTrue(new Gson().toJsonTree(user).getAsJsonObject().get("firebase_token").getAsString().length() > 0);
    }

    @Test
    public void profileShowsBookingsEditsAndLogsOut() throws Exception {
        UserProfileActivity profile = profile(next(phoneScreen("+959111111111"), MainActivity.class));
        assertEquals("Mya Mya", text(profile, R.id.txtUserName));
        assertEquals("No. 1, Pyay Road", text(profile, R.id.txtUserAddress));

        click(profile.findViewById(R.id.layoutBooking));
        // The profile's booking entry opens the same list the notification action does, holding
        // six bookings for this user.
        RecyclerView bookings = follow(profile, UserBookingListActivity.class).findViewById(R.id.recylerView);
        waitForItems(bookings, 6);
        assertEquals(6, bookings.getAdapter().getItemCount());

        // editCity saves through the edit screen and checks the stored city; the server's record
        // is checked after it.
        editCity(profile, "Mandalay");
        assertEquals("Mandalay", serverUser("phone-959111111111").getCity());

        // A fresh profile screen is started for the logout, since editCity ends on home.
        profile = start(UserProfileActivity.class);
        click(profile.findViewById(R.id.layoutLogout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This runs the work the confirm button queued before the next screen is read.
        idle();
        MainActivity home = follow(profile, MainActivity.class);
        // After logout nothing is stored under user_info, and the footer offers login again.
        assertNull(stored());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());

        // A second user, who saved no photo.
        editCity(profile(newPhoneUser("+959555000222", false)), "Bago");
        // Without a picked photo, the stored photo is the empty string rather than null.
        assertEquals("", stored().getUser_photo());
        assertEquals("Bago", serverUser("phone-959555000222").getCity());
    }

    /** A pick that comes back without a file leaves the photo out and still saves. */
    @Test
    public void aPickWithoutAFileStillSavesAndEditsTheProfile() {
        PhoneUserProfilesActivity form = next(phoneScreen("+959555000333"), PhoneUserProfilesActivity.class);
        fill(form, R.id.edtName, "Aye Aye", R.id.edtTownship, "Kamayut", R.id.edtCity, "Yangon", R.id.edtDOB, "1991-02-03");
        // An intent with no data models a pick that returned no file; the form must still save.
        pickResult(form, new Intent());
        click(form.findViewById(R.id.btnEditProfiles));
        UserProfileActivity profile = profile(next(form, MainActivity.class));

        click(profile.findViewById(R.id.layoutEdit));
        EditUserProfilesActivity edit = follow(profile, EditUserProfilesActivity.class);
        // The same empty pick on the edit screen must not block saving the city.
        pickResult(edit, new Intent());
        fill(edit, R.id.edtCity, "Bago");
        click(edit.findViewById(R.id.btnEditProfiles));
        next(edit, MainActivity.class);
        assertEquals("Bago", stored().getCity());
    }

    @Test
    public void anEmptyRequiredFieldShowsItsMessageAndTakesFocus() {
        RegisterPhoneActivity phone = start(RegisterPhoneActivity.class);
        click(phone.findViewById(R.id.btnVerify));
        // The phone screen validates only its number.
        assertMissing(phone, R.id.edtPhone, "Enter Phone Number!");

        Intent extras = new Intent().putExtra("UID", "phone-1").putExtra("phone_no", "1");
        // The same two checks run on all three profile forms. The phone form is given the UID and
        // number extras it reads.
        for (Activity form : new Activity[]{start(PhoneUserProfilesActivity.class, extras),
                start(FacebookUserProfilesActivity.class), start(RegisterInfoActivity.class)}) {
            // RegisterInfoActivity saves with its own button, while the other two forms share
            // btnEditProfiles.
            int save = form instanceof RegisterInfoActivity ? R.id.btnRegister : R.id.btnEditProfiles;
            // Every field except the date of birth is filled, so only that field can be reported.
            fill(form, R.id.edtName, "A", R.id.edtTownship, "B", R.id.edtCity, "C", R.id.edtPhone, "1", R.id.edtDOB, "");
            click(form.findViewById(save));
            assertMissing(form, R.id.edtDOB, "Enter Date Of Birth!");
            // With the date filled and the township emptied, the second save must report the
            // township instead.
            fill(form, R.id.edtDOB, "1991-02-03", R.id.edtTownship, "");
            click(form.findViewById(save));
            assertMissing(form, R.id.edtTownship, "Enter Township!");
            // Neither failed save may start a screen.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
    }

    @Test
    public void passwordMustHaveFourCharactersAndBeConfirmed() {
        RegisterInfoActivity info = start(RegisterInfoActivity.class);
        fill(info, R.id.edtName, "Zaw", R.id.edtTownship, "Bahan", R.id.edtCity, "Yangon", R.id.edtPhone, "1", R.id.edtDOB, "03-02-1991");
        click(info.findViewById(R.id.btnRegister));
        RegisterActivity account = follow(info, RegisterActivity.class);
        // Each row holds the user name, password, confirmation, the field expected to get focus
        // and the toast text. The rows run in order on the same screen, and each row refills all
        // three fields. "abc" has 3 characters, one short of the minimum. Only the last row fills
        // both passwords with different values, and focus then goes to the password field.
        Object[][] cases = {{"", "pass1", "pass1", R.id.edtUserName, "Enter User Name!"},
                {"zaw", "abc", "abc", R.id.edtPassword, "Enter password lenght minium 4!"},
                {"zaw", "pass1", "", R.id.edtConfirmPassword, "Enter Confirm Password!"},
                {"zaw", "pass1", "pass2", R.id.edtPassword, "Password & Confirm Password not match!"}};
        for (Object[] c : cases) {
            fill(account, R.id.edtUserName, c[0], R.id.edtPassword, c[1], R.id.edtConfirmPassword, c[2]);
            click(account.findViewById(R.id.btnOK));
            assertMissing(account, (Integer) c[3], (String) c[4]);
        }
        assertEquals("", text(account, R.id.edtConfirmPassword)); // cleared to be entered again
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    // ---- helpers ----

    private RegisterPhoneActivity phoneScreen(String number) {
        LoginV2Activity login = loginScreen();
        click(login.findViewById(R.id.btnPhoneLogin));
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        fill(phone, R.id.edtPhone, number);
        // After verify, the next screen starts only once the server answers, so callers reach it
        // through next.
        click(phone.findViewById(R.id.btnVerify));
        return phone;
    }

    private LoginV2Activity facebookTap() {
        LoginV2Activity login = loginScreen();
        click(login.findViewById(R.id.btnFacebookLogin));
        return login;
    }

    private LoginV2Activity loginScreen() {
        MainActivity home = start(MainActivity.class);
        click(home.findViewById(R.id.btnLogin));
        return follow(home, LoginV2Activity.class);
    }

    /**
     * Fills the new-user form, sets the NRC region spinner to position 1 and optionally picks a
     * photo before saving, then returns home once it starts.
     */
    private MainActivity newPhoneUser(String number, boolean photo) throws Exception {
        PhoneUserProfilesActivity form = next(phoneScreen(number), PhoneUserProfilesActivity.class);
        // The number typed on the phone screen arrives prefilled in the form.
        assertEquals(number, text(form, R.id.edtPhone));
        fill(form, R.id.edtName, "Aye Aye", R.id.edtTownship, "Kamayut", R.id.edtCity, "Yangon", R.id.edtDOB, "1991-02-03", R.id.edtNRC3, "654321");
        ((android.widget.Spinner) form.findViewById(R.id.nrcRegionNo)).setSelection(1);
        // This lets the spinner's selection take effect before the form is read on save.
        idle();
        if (photo) pickPhoto(form);
        click(form.findViewById(R.id.btnEditProfiles));
        return next(form, MainActivity.class);
    }

    private UserProfileActivity profile(MainActivity home) {
        click(home.findViewById(R.id.imgProfile));
        return follow(home, UserProfileActivity.class);
    }

    private void editCity(UserProfileActivity profile, String city) {
        click(profile.findViewById(R.id.layoutEdit));
        EditUserProfilesActivity edit = follow(profile, EditUserProfilesActivity.class);
        // The edit screen opens prefilled with the stored user name.
        assertEquals(stored().getUser_name(), text(edit, R.id.edtName));
        fill(edit, R.id.edtCity, city);
        click(edit.findViewById(R.id.btnEditProfiles));
        next(edit, MainActivity.class);
        assertEquals(city, stored().getCity());
    }

    private static void pickPhoto(Activity form) throws Exception {
        // A three-byte file in the app's cache named with a .jpg extension; only its Uri is handed
        // back as the pick result.
        File photo = new File(form.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickResult(form, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The system's picker hands `result` back to the image picker stand-in. */
    private static void pickResult(Activity form, Intent result) {
        // Both permissions are granted first so tapping the photo opens the picker rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.imgProfile));
        // The picker intent the tap started is answered with RESULT_OK and the given data, the way
        // the system returns a pick.
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until some screen has been started, since the start follows a network answer, then
        // reaches it through follow as the given type.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    private static void fill(Activity a, Object... idsAndTexts) {
        // Arguments alternate id then text. An odd count throws ArrayIndexOutOfBoundsException,
        // and a non-Integer id or non-CharSequence text throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((CharSequence) idsAndTexts[i + 1]);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertMissing(Activity a, int field, String message) {
        // Both must match: the toast names the rule broken, and the focus marks the field to
        // correct.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(field).isFocused());
    }

    private static void assertFooter(MainActivity home, String name) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_user).getVisibility());
        assertEquals(name, text(home, R.id.txtUser));
        // The stored record must also be flagged as logged in, not only the footer.
        assertTrue(stored().isLogin());
    }

    private static UserModel stored() {
        // Returns null when nothing is stored under user_info, which the logout check expects.
        return Paper.book().read("user_info", null);
    }

    /** The server's record of a user, asked through the app's own API. */
    private static UserModel serverUser(String userNo) throws Exception {
        // A synchronous Retrofit call run on the test thread; body() is null if the server answers
        // with an error status.
        return RetrofitAPIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                .checkLoginFB("checkLoginFB", userNo).execute().body();
    }
}
