/*
 * Starts MainActivity and checks that its grid holds exactly the nine module names, in any order.
 * It then waits for five banner pages, taps the first one and checks that the
 * PromotionDetailActivity it opens received package_promotion_id 1.
 */
package com.zalvanex.mydoctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.activity.PromotionDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void homeShowsTheNineModulesAndTheServersAdverts() {
        MainActivity home = start(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.recylerView);
        waitForItems(grid, 9);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).containsAll(Arrays.asList("Booking", "Health Knowledge", "Hospital", "Ambulance",
                "Pharmacy", "Package", "Promotion", "MyDoctor Services", "About Us")));

        androidx.viewpager.widget.ViewPager banner = home.findViewById(R.id.viewPager);
        // Two server adverts, padded with built-in banners to five.
        waitFor("the adverts", () -> banner.getAdapter().getCount() == 5);
        // Selecting page 0 first makes the tap hit the first advert, whose promotion id the last
        // line expects to be 1.
        banner.setCurrentItem(0);
        tap(banner);
        PromotionDetailActivity detail = follow(home, PromotionDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("package_promotion_id"));
    }
}
