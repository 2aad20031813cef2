/*
 * Walks the package, promotion, services and about-us modules from their home grid positions to
 * their detail screens, and checks the fields those screens show once the server's answers arrive.
 * pick both verifies a list and taps into it, so each test is a chain of pick and follow calls
 * ending in field assertions and, where a photo is shown, a wait for a bitmap. The promotion test
 * also checks that the phone numbers become tappable links that ask for CALL_PHONE, that the
 * permission is declared in the manifest, and that a tap places a call once the permission is
 * granted.
 */
package com.zalvanex.mydoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.activity.AboutUsActivity;
import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.activity.PackageHospitalActivity;
import com.zalvanex.mydoctor.activity.PackageHospitalDetailActivity;
import com.zalvanex.mydoctor.activity.PackageListActivity;
import com.zalvanex.mydoctor.activity.PromotionDetailActivity;
import com.zalvanex.mydoctor.activity.PromotionHospitalActivity;
import com.zalvanex.mydoctor.activity.PromotionListActivity;
import com.zalvanex.mydoctor.activity.ServicesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OffersTest extends AppTest {


    /** Waits for the list's rows, checks their texts and taps row `row`. */
    private static void pick(Activity a, int listId, int row, String... shown) {
        RecyclerView list = a.findViewById(listId);
        // Waits for as many rows as there are texts, then requires exactly that many rows and all
        // the texts in any order. The failure message lists the texts actually shown.
        waitForItems(list, shown.length);
        assertEquals(shown.length, list.getAdapter().getItemCount());
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList(shown)));
        // The row index counts from the top of the adapter, independent of the order the texts
        // were given in.
        tapRow(list, row);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForPhoto(ImageView image) {
        // Only a loaded bitmap, plain or rounded, counts; any other drawable keeps the wait going.
        waitFor("the photo", () -> image.getDrawable() instanceof BitmapDrawable
                || image.getDrawable() instanceof androidx.core.graphics.drawable.RoundedBitmapDrawable);
    }

    @Test
    public void packageFromHomeToDetail() {
        // Grid position 5 is the package module, as HomeTest maps it.
        PackageHospitalActivity hospitals = fromHome(5, PackageHospitalActivity.class);
        pick(hospitals, R.id.recyclerview_package, 1, "Shwe Pyi Hospital", "Mandalay City Hospital");
        PackageListActivity packages = follow(hospitals, PackageListActivity.class);
        // Row 1 is the second package in the list, whose name the detail title then repeats.
        pick(packages, R.id.recyclerview_package_list, 1, "Diabetes Screening Package", "Women's Wellness Package");
        PackageHospitalDetailActivity detail = follow(packages, PackageHospitalDetailActivity.class);

        assertEquals("Women's Wellness Package", detail.getSupportActionBar().getTitle());
        // The detail's fields arrive after the screen opens, so the test waits for the price
        // before reading anything.
        waitFor("the package", () -> text(detail, R.id.pack_price).length() > 0);
        assertEquals("Mandalay City Hospital", text(detail, R.id.hospitalName));
        assertEquals("Breast ultrasound, pap smear and blood tests.", text(detail, R.id.pack_detail_description));
        assertEquals("120,000 MMK", text(detail, R.id.pack_price));
        assertEquals("09420000006, 01-500006", text(detail, R.id.pack_detail_phone));
        assertEquals("offers6@hospital.example", text(detail, R.id.pack_detail_email));
        waitForPhoto(detail.findViewById(R.id.imgDetail));
    }

    @Test
    public void promotionFromHomeToDetailWithCallLinks() {
        PromotionHospitalActivity hospitals = fromHome(6, PromotionHospitalActivity.class);
        pick(hospitals, R.id.recylerView, 0, "Shwe Pyi Hospital", "Golden Lotus Hospital");
        PromotionListActivity promotions = follow(hospitals, PromotionListActivity.class);
        pick(promotions, R.id.recylerView, 1, "Heart Check Promotion", "Dental Care 20% Off");
        PromotionDetailActivity detail = follow(promotions, PromotionDetailActivity.class);

        assertEquals("Dental Care 20% Off", detail.getSupportActionBar().getTitle());
        TextView phone = detail.findViewById(R.id.txtPhone);
        // The phone text is set only once the promotion arrives, so the test waits for it.
        waitFor("the promotion", () -> phone.getText().length() > 0);
        assertEquals("Shwe Pyi Hospital", text(detail, R.id.txtHospitalName));
        assertEquals("20% off", text(detail, R.id.txtPrice));
        assertEquals("Scaling and polishing for the whole family.", text(detail, R.id.txtDescription));
        assertEquals("offers2@hospital.example", text(detail, R.id.txtEmail));
        assertEquals("09420000002, 01-500002", phone.getText().toString());
        waitForPhoto(detail.findViewById(R.id.detailPhoto));

        // The two comma-separated numbers are each wrapped in their own ClickableSpan. links[1]
        // covers the second number, read back through its span bounds.
        Spanned shown = (Spanned) phone.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("01-500002", shown.subSequence(shown.getSpanStart(links[1]), shown.getSpanEnd(links[1])).toString());

        // Without the permission a tap only asks for it; the app must declare it for the ask to succeed.
        links[1].onClick(phone);
        // A tap without the permission records a request for exactly CALL_PHONE and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        assertTrue("CALL_PHONE not in the manifest", Arrays.asList(requestedPermissions()).contains(Manifest.permission.CALL_PHONE));
        // The request shows up as a started intent whose action is ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());

        // Once the permission is granted, the same span places the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        links[1].onClick(phone);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The data is the tel: scheme followed by the span's text.
        assertEquals("tel:01-500002", call.getDataString());
    }

    private static String[] requestedPermissions() {
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // With GET_PERMISSIONS, requestedPermissions lists the manifest's uses-permission
            // entries and is null when there are none. An empty array is returned in that case, so
            // contains reports false instead of throwing.
            String[] p = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return p != null ? p : new String[0];
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void servicesFromHome() {
        ServicesActivity services = fromHome(7, ServicesActivity.class);
        RecyclerView list = services.findViewById(R.id.recylerView);
        // All three services are compared in full and in order.
        waitForItems(list, 3);
        assertEquals(Arrays.asList("Doctor appointment booking at partner hospitals.", "Health articles and videos.",
                "Hospital, pharmacy and ambulance directory."), texts(list));
    }

    @Test
    public void aboutUsFromHome() {
        AboutUsActivity about = fromHome(8, AboutUsActivity.class);
        // The text is loaded after the screen opens, so the test waits for it before the exact
        // comparison.
        waitFor("about us", () -> text(about, R.id.txtAboutUs).length() > 0);
        assertEquals("MyDoctor helps you find doctors, hospitals, pharmacies and ambulances, and book appointments.",
                text(about, R.id.txtAboutUs));
    }
}
