/*
 * Tests the home screen's advert banner: how big its page adapter becomes after setParamList gets
 * one to six adverts, and how the pages rotate as Robolectric's main looper clock moves forward.
 * Both tests take the BannerFragment from the banner frame of a started MainActivity and read the
 * ViewPager it fills.
 */
package com.zalvanex.mydoctor;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.api.model.BannerModel;
import com.zalvanex.mydoctor.fragment.BannerFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BannerFragmentTest extends AppTest {

    @Test
    public void aShortAdvertListIsPaddedToFiveWithTheBuiltInBanners() {
        MainActivity home = start(MainActivity.class);
        BannerFragment banner = (BannerFragment) home.getSupportFragmentManager().findFragmentById(R.id.banner_frame);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The expected count is never below five, so 1 to 4 adverts give 5 pages and 5 or 6
        // adverts give exactly that many pages; with 2 adverts the pager reports 5.
        for (int adverts = 1; adverts <= 6; adverts++) {
            List<BannerModel> list = new ArrayList<>();
            for (int i = 0; i < adverts; i++) list.add(new BannerModel("ad" + i + ".png", false));
            banner.setParamList(list);
            assertEquals(Math.max(5, adverts), pager.getAdapter().getCount());
            // The test expects setParamList to pad the passed list in place: entries below the
            // advert count stay non-local and each added one reports isLocal, so with 2 adverts
            // entries 2, 3 and 4 are local.
            for (int i = 0; i < list.size(); i++) assertEquals(i >= adverts, list.get(i).isLocal());
        }
    }

    @Test
    public void theRotationTurnsThroughEveryPageOfTheListShownThenStartsAgain() {
        MainActivity home = start(MainActivity.class);
        BannerFragment banner = (BannerFragment) home.getSupportFragmentManager().findFragmentById(R.id.banner_frame);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Waits for the fragment's first set of at least five banner pages before swapping in six
        // adverts.
        waitFor("the adverts", () -> pager.getAdapter().getCount() >= 5);
        List<BannerModel> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) list.add(new BannerModel("ad" + i + ".png", false));
        banner.setParamList(list);
        List<Integer> pages = new ArrayList<>();
        for (int tick = 0; tick < 7; tick++) {
            // Each tick moves the looper clock 5000 ms and should move the pager one page on, so
            // the sixth tick wraps from page 5 back to 0 and the seventh lands on 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            pages.add(pager.getCurrentItem());
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 0, 1), pages);
    }
}
