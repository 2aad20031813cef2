/*
 * Walks the hospital, ambulance, pharmacy and doctor lists from the home screen, through state,
 * township and type filters and text searches, down to each detail screen. The helpers find a list
 * under either of its two ids, tap a row by the name it shows, pick from a filter dialog, and lay
 * a list out tall enough that every row's text can be compared. Because waitFor retries these
 * comparisons, pages that arrive later are picked up, and while a loading row is shown an exact
 * match or a count keeps waiting.
 */
package com.zalvanex.mydoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvanex.mydoctor.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hospitals, ambulances, pharmacies and doctors, against the replacement server's seed. */
public class DirectoryTest extends AppTest {

    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recylerView);
        // The list screens use either id for their list; recylerView is tried first and
        // recyclerView is used when it is absent.
        return r != null ? r : a.findViewById(R.id.recyclerView);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    /** Taps the row showing `name`. */
    private static void tapNamed(RecyclerView r, String name) {
        waitForItems(r, 1);
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            // findViewByPosition gives null for a position with no laid-out view, so only rows
            // that are actually shown are matched. A name that is not found fails with the texts
            // that were seen.
            View row = r.getLayoutManager().findViewByPosition(i);
            if (row != null && texts(row).contains(name)) {
                tapRow(r, i);
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(r));
    }

    /** Opens a state's list from its state screen. */
    private static <T extends Activity> T state(Activity states, String name, Class<T> type) {
        tapNamed(list(states), name);
        return follow(states, type);
    }

    /** Opens the township or type dialog with its button and picks `name`. */
    private static void pick(Activity a, int button, String name) {
        click(a.findViewById(button));
        // The choice list is read from the latest dialog, which is the one the button just opened.
        tapNamed(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), name);
    }

    private static void search(Activity a, int field, int button, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        click(a.findViewById(button));
    }

    /** The list's texts once laid out; a loading row is shown as one more text. */
    private static java.util.List<String> shown(RecyclerView r) {
        // With no adapter the list counts as empty, so a search that clears the adapter reads as
        // no rows.
        if (r.getAdapter() == null) return java.util.Collections.emptyList();
        // Laying the list out at 1080 by 8000 pixels gives every row a view, so texts sees the
        // whole list and not just what fits on one screen.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 8000);
        return texts(r);
    }

    /** Waits until the list shows exactly these rows (all pages loaded, no loading row). */
    private static void rows(RecyclerView r, String... names) {
        waitFor(Arrays.toString(names), () -> shown(r).equals(Arrays.asList(names)));
    }

    /** Waits for n rows, as a user waits for a list before narrowing it (a page still loading would be added). */
    private static void count(RecyclerView r, int n) {
        waitFor(n + " rows", () -> shown(r).size() == n);
    }

    @Test
    public void hospitalsByStateTownshipAndTypeToACallableDetail() {
        HospitalStateActivity states = fromHome(2, HospitalStateActivity.class);
        // Home entry 2 opens the hospital states, and the three states must appear in the order
        // given.
        waitForItems(list(states), 3);
        assertEquals(Arrays.asList("Yangon", "Nay Pyi Taw", "Mandalay"), texts(list(states)));
        HospitalListByStateActivity hospitals = state(states, "Yangon", HospitalListByStateActivity.class);
        RecyclerView h = list(hospitals);
        // The twelve Yangon hospitals are narrowed to seven by the township and then to three by
        // the type.
        count(h, 12);
        pick(hospitals, R.id.btnSelectTownship, "Kamayut");
        count(h, 7);
        pick(hospitals, R.id.btnSelectType, "Specialist Clinic");
        rows(h, "Eden Heart Clinic", "Family Skin Clinic", "Good Health Eye Clinic");
        // The two filter buttons take the chosen township and type as their labels.
        assertEquals(Arrays.asList("Kamayut", "Specialist Clinic"),
                Arrays.asList(text(hospitals, R.id.btnSelectTownship), text(hospitals, R.id.btnSelectType)));

        tapNamed(h, "Family Skin Clinic");
        HospitalDetailActivity detail = follow(hospitals, HospitalDetailActivity.class);
        assertEquals("Family Skin Clinic", text(detail, R.id.hospitalName));
        assertEquals("No. 6, Main Road, Kamayut", text(detail, R.id.hospitalAddress));
        // The image extra is a full address ending in the listing's upload path, and the detail
        // pager shows that single image.
        assertTrue(detail.getIntent().getStringExtra("file").endsWith("/mydoctor_admin/uploads/images/listing-2006.png"));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        TextView phone = detail.findViewById(R.id.hospitalPhone);
        assertEquals("01-550005, 09450000005", phone.getText().toString());
        // Each of the two comma-separated numbers is its own ClickableSpan, so links[1] is the
        // second number.
        ClickableSpan[] links = ((Spanned) phone.getText()).getSpans(0, phone.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // CALL_PHONE is granted first so that clicking the span can start an ACTION_CALL to the
        // tel: address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        links[1].onClick(phone);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09450000005", call.getDataString());
    }

    @Test
    public void ambulancesByStateTownshipAndTypeToDetail() {
        AmbulanceCategoryActivity states = fromHome(3, AmbulanceCategoryActivity.class);
        waitForItems(list(states), 2);
        AmbulanceListByStateActivity ambulances = state(states, "Yangon", AmbulanceListByStateActivity.class);
        RecyclerView a = list(ambulances);
        // Both Yangon ambulances show before filtering; the township keeps both and the type
        // narrows them to one.
        rows(a, "Free Funeral and Ambulance Service", "Yangon Rescue Ambulance");
        pick(ambulances, R.id.btnSelectTownship, "Kamayut");
        count(a, 2);
        pick(ambulances, R.id.btnSelectType, "Private Ambulance");
        rows(a, "Yangon Rescue Ambulance");
        tapNamed(a, "Yangon Rescue Ambulance");
        AmbulanceDetailActivity detail = follow(ambulances, AmbulanceDetailActivity.class);
        assertEquals(Arrays.asList("No. 1, Pyay Road, Kamayut", "09470000001, 01-540001",
                        "Oxygen, stretcher, trained nurse", "24-hour emergency transport in Yangon."),
                Arrays.asList(text(detail, R.id.ambulanceAddress), text(detail, R.id.ambulancePhone),
                        text(detail, R.id.ambulanceOtherServices), text(detail, R.id.ambulanceAboutUs)));
    }

    @Test
    public void pharmaciesByStateTownshipTypeAndSearchToDetail() {
        PharmacyCategoryActivity states = fromHome(4, PharmacyCategoryActivity.class);
        waitForItems(list(states), 2);
        PharmacyListByStateActivity pharmacies = state(states, "Yangon", PharmacyListByStateActivity.class);
        RecyclerView p = list(pharmacies);
        rows(p, "Aung Pharmacy", "Best Care Pharmacy", "City Pharmacy");
        pick(pharmacies, R.id.btnSelectTownship, "Kamayut");
        count(p, 2);
        pick(pharmacies, R.id.btnSelectType, "Retail Pharmacy");
        rows(p, "Aung Pharmacy", "Best Care Pharmacy");
        // The lower-case search text still finds the matching pharmacy, and it searches within the
        // township and type already chosen.
        search(pharmacies, R.id.edtSearchPharmacy, R.id.btnSearchPharmacy, "care");
        rows(p, "Best Care Pharmacy");
        tapNamed(p, "Best Care Pharmacy");
        PharmacyDetailActivity detail = follow(pharmacies, PharmacyDetailActivity.class);
        assertEquals(Arrays.asList("Best Care Pharmacy", "No. 8, Hledan, Kamayut", "09460000002, 01-530002"),
                Arrays.asList(text(detail, R.id.pharmacyName), text(detail, R.id.pharmacyAddress), text(detail, R.id.pharmacyPhone)));
    }

    @Test
    public void doctorListOpensTheTappedDoctorAndDoctorDetailShowsTheOneSent() {
        DoctorListsActivity doctors = start(DoctorListsActivity.class);
        RecyclerView d = list(doctors);
        // All five doctors are listed and none is loading.
        rows(d, "Dr. Aung Min", "Dr. Hnin Wai", "Dr. Kyaw Zin", "Dr. Thida Oo", "Dr. Zaw Lin");
        // Row 1 is the second doctor, and its detail screen must show that doctor's qualification,
        // specialty and township.
        tapRow(d, 1);
        DoctorListDetailActivity one = follow(doctors, DoctorListDetailActivity.class);
        assertEquals(Arrays.asList("Dr. Hnin Wai", "M.B.,B.S., MRCP (UK)", "Cardiology", "Kamayut"),
                Arrays.asList(text(one, R.id.doctorName), text(one, R.id.doctorQualification),
                        text(one, R.id.txtSpecialist), text(one, R.id.txtTownship)));

        // DoctorDetailActivity is started with these extras, and each one must appear unchanged in
        // its own view.
        Intent sent = new Intent().putExtra("doctor_name", "Dr. Zaw Lin").putExtra("hospital_name", "Shwe Pyi Hospital")
                .putExtra("available_day", "Monday").putExtra("available_from_time", "09:00 AM");
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, sent);
        assertEquals(Arrays.asList("Dr. Zaw Lin", "Shwe Pyi Hospital", "Monday", "09:00 AM"),
                Arrays.asList(text(detail, R.id.doctorName), text(detail, R.id.doctorHospitalName),
                        text(detail, R.id.availableDay), text(detail, R.id.availableFromTime)));
    }

    @Test
    public void aFilterChangeStartsAgainFromPageOneAndASearchKeepsTheFilter() {
        HospitalStateActivity states = fromHome(2, HospitalStateActivity.class);
        HospitalListByStateActivity hospitals = state(states, "Yangon", HospitalListByStateActivity.class);
        RecyclerView h = list(hospitals);
        // Both pages of the state (10 + 2), then no loading row once the server has no page 3.
        rows(h, "Asia Light Hospital", "Bahosi Medical Centre", "City Care Hospital", "Diamond Hospital",
                "Eden Heart Clinic", "Family Skin Clinic", "Good Health Eye Clinic", "Hope General Hospital",
                "Inya Lake Hospital", "Jasmine Hospital", "Kandawgyi Clinic", "Lotus Family Clinic");
        // Choosing a township starts again from page one with only that township's five hospitals,
        // and the search then narrows within it to the two clinics.
        pick(hospitals, R.id.btnSelectTownship, "Bahan");
        rows(h, "Hope General Hospital", "Inya Lake Hospital", "Jasmine Hospital", "Kandawgyi Clinic", "Lotus Family Clinic");
        search(hospitals, R.id.edtSearchHospital, R.id.btnSearchHospital, "clinic");
        rows(h, "Kandawgyi Clinic", "Lotus Family Clinic");
    }

    /** A reply that comes back after the user searched again belongs to the old list and is dropped. */
    @Test
    public void aLateReplyForAnEarlierSearchIsDropped() throws InterruptedException {
        PharmacyListByStateActivity pharmacies = state(fromHome(4, PharmacyCategoryActivity.class), "Yangon", PharmacyListByStateActivity.class);
        count(list(pharmacies), 3);
        ((EditText) pharmacies.findViewById(R.id.edtSearchPharmacy)).setText("city");
        // The button handler is called directly with a null view to send the first search.
        pharmacies.searchPharmacy(null);
        Thread.sleep(300);                      // its reply now waits on the main thread, behind the next search
        search(pharmacies, R.id.edtSearchPharmacy, R.id.btnSearchPharmacy, "care");
        // Only the later search's result may remain. The earlier reply, handled after it, must not
        // replace the list.
        rows(list(pharmacies), "Best Care Pharmacy");

        AmbulanceListByStateActivity ambulances = state(fromHome(3, AmbulanceCategoryActivity.class), "Yangon", AmbulanceListByStateActivity.class);
        count(list(ambulances), 2);
        ((EditText) ambulances.findViewById(R.id.edtSearchAmbulance)).setText("free");
        // The same check for ambulances: the first search's reply is left waiting, and the second
        // search's single result must be what stays.
        ambulances.searchAmbulance(null);
        Thread.sleep(300);
        search(ambulances, R.id.edtSearchAmbulance, R.id.btnSearchAmbulance, "rescue");
        rows(list(ambulances), "Yangon Rescue Ambulance");
    }

    @Test
    public void aSearchThatFindsNothingEmptiesTheListUntilAFilterFindsAgain() {
        HospitalStateActivity states = fromHome(2, HospitalStateActivity.class);
        HospitalListByStateActivity hospitals = state(states, "Mandalay", HospitalListByStateActivity.class);
        RecyclerView h = list(hospitals);
        rows(h, "Mandalay General Hospital", "Royal Mandalay Hospital");
        search(hospitals, R.id.edtSearchHospital, R.id.btnSearchHospital, "royal eye");
        // The loading dialog of this search is kept so that the wait ends when it is dismissed.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the empty answer", () -> !loading.isShowing());
        // A search with no results removes the list's adapter altogether.
        assertNull(h.getAdapter());
        // The search text stays and the township narrows it: still nothing; a new search finds again.
        pick(hospitals, R.id.btnSelectTownship, "Chanayethazan");
        search(hospitals, R.id.edtSearchHospital, R.id.btnSearchHospital, "royal");
        rows(h, "Royal Mandalay Hospital");
    }

    @Test
    public void aTypeNeedsATownshipFirstExceptInNayPyiTaw() {
        HospitalStateActivity states = fromHome(2, HospitalStateActivity.class);
        HospitalListByStateActivity yangon = state(states, "Yangon", HospitalListByStateActivity.class);
        click(yangon.findViewById(R.id.btnSelectType));
        // In Yangon the type button gives a toast instead of a picker until a township is chosen.
        assertEquals("Please select Township first!", ShadowToast.getTextOfLatestToast());

        HospitalListByStateActivity nayPyiTaw = state(states, "Nay Pyi Taw", HospitalListByStateActivity.class);
        // In Nay Pyi Taw the township button is disabled, and the type can be picked without one.
        assertFalse(nayPyiTaw.findViewById(R.id.btnSelectTownship).isEnabled());
        pick(nayPyiTaw, R.id.btnSelectType, "Clinic");
        rows(list(nayPyiTaw), "Zabuthiri Clinic");
    }
}
