package com.zalvanex.mydoctor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DirectoryTest extends AppTest {

    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recylerView);
        return r != null ? r : a.findViewById(R.id.recyclerView);
    }

    /** Opens home item `position` and follows it to `type`. */
    private static <T extends Activity> T fromHome(int position, Class<T> type) {
        MainActivity home = start(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.recylerView);
        waitForItems(grid, 9);
        tapRow(grid, position);
        return follow(home, type);
    }

    /** Taps the row titled `name` of the list shown by a screen. */
    private static void tapNamed(RecyclerView r, String name) {
        waitForItems(r, 1);
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            if (texts(r.getLayoutManager().findViewByPosition(i)).contains(name)) {
                tapRow(r, i);
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(r));
    }

    /** Opens a filter dialog with its button and picks `name`. */
    private static void pick(Activity a, int button, String name) {
        click(a.findViewById(button));
        Dialog d = ShadowDialog.getLatestDialog();
        tapNamed(d.findViewById(R.id.recyclerView), name);
    }

    @Test
    public void hospitals() {
        HospitalStateActivity states = fromHome(2, HospitalStateActivity.class);
        RecyclerView r = list(states);
        waitForItems(r, 3);
        tapNamed(r, "Yangon");
        HospitalListByStateActivity hospitals = follow(states, HospitalListByStateActivity.class);
        RecyclerView h = list(hospitals);
        waitForItems(h, 10);
        System.out.println("HOSP " + h.getAdapter().getItemCount() + " " + texts(h));
        pick(hospitals, R.id.btnSelectTownship, "Kamayut");
        waitForItems(h, 1);
        System.out.println("TOWN " + h.getAdapter().getItemCount() + " " + texts(h));
        pick(hospitals, R.id.btnSelectType, "Specialist Clinic");
        waitForItems(h, 1);
        System.out.println("TYPE " + h.getAdapter().getItemCount() + " " + texts(h));
        tapNamed(h, "Family Skin Clinic");
        HospitalDetailActivity detail = follow(hospitals, HospitalDetailActivity.class);
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void ambulances() {
        AmbulanceCategoryActivity states = fromHome(3, AmbulanceCategoryActivity.class);
        RecyclerView r = list(states);
        waitForItems(r, 2);
        System.out.println("AST " + texts(r));
        tapNamed(r, "Yangon");
        AmbulanceListByStateActivity amb = follow(states, AmbulanceListByStateActivity.class);
        RecyclerView h = list(amb);
        waitForItems(h, 2);
        System.out.println("AMB " + h.getAdapter().getItemCount() + " " + texts(h));
        pick(amb, R.id.btnSelectTownship, "Kamayut");
        waitForItems(h, 1);
        System.out.println("ATOWN " + h.getAdapter().getItemCount() + " " + texts(h));
        tapNamed(h, "Yangon Rescue Ambulance");
        AmbulanceDetailActivity detail = follow(amb, AmbulanceDetailActivity.class);
        System.out.println("ADETAIL " + texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void pharmacies() {
        PharmacyCategoryActivity states = fromHome(4, PharmacyCategoryActivity.class);
        RecyclerView r = list(states);
        waitForItems(r, 2);
        System.out.println("PST " + texts(r));
        tapNamed(r, "Yangon");
        PharmacyListByStateActivity ph = follow(states, PharmacyListByStateActivity.class);
        RecyclerView h = list(ph);
        waitForItems(h, 2);
        System.out.println("PH " + h.getAdapter().getItemCount() + " " + texts(h));
        ((EditText) ph.findViewById(R.id.edtSearchPharmacy)).setText("nothing-like-this");
        click(ph.findViewById(R.id.btnSearchPharmacy));
        waitFor("x", () -> server != null);
        try { Thread.sleep(1000); } catch (Exception e) {}
        idle();
        System.out.println("PHNONE " + (h.getAdapter() == null ? "null" : "" + h.getAdapter().getItemCount()) + " " + texts(ph.getWindow().getDecorView()));
        ((EditText) ph.findViewById(R.id.edtSearchPharmacy)).setText("care");
        click(ph.findViewById(R.id.btnSearchPharmacy));
        waitForItems(h, 1);
        System.out.println("PHCARE " + h.getAdapter().getItemCount() + " " + texts(h));
        tapNamed(h, "Best Care Pharmacy");
        PharmacyDetailActivity detail = follow(ph, PharmacyDetailActivity.class);
        System.out.println("PDETAIL " + texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void doctors() {
        DoctorListsActivity docs = start(DoctorListsActivity.class);
        RecyclerView r = list(docs);
        waitForItems(r, 2);
        System.out.println("DOCS " + texts(r));
        tapRow(r, 1);
        DoctorListDetailActivity d = follow(docs, DoctorListDetailActivity.class);
        System.out.println("DDET " + texts(d.getWindow().getDecorView()));
    }
}
