/*
 * Drives the health-knowledge and pharmacy screens end to end through the helpers inherited from
 * AppTest, checking the rows each list shows and the titles and bodies of the screens its taps
 * open. Each test walks one path: a category to its posts and then to a text post and a video
 * post, the pharmacy category through medicine kinds to one medicine, and the post list's paging
 * as it is scrolled. Lists fill asynchronously, so every read is preceded by a wait for the
 * expected item count or state.
 */
package com.zalvanex.mydoctor;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvanex.mydoctor.activity.HealthCategoryActivity;
import com.zalvanex.mydoctor.activity.HealthPostActivity;
import com.zalvanex.mydoctor.activity.HealthPostDetailActivity;
import com.zalvanex.mydoctor.activity.HealthVideoDetailActivity;
import com.zalvanex.mydoctor.activity.MedicineActivity;
import com.zalvanex.mydoctor.activity.MedicineDetailActivity;
import com.zalvanex.mydoctor.activity.MedicineListByCategoryActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HealthTest extends AppTest {

    @Test
    public void healthKnowledgeOpensTextAndVideoPostsOfACategory() {
        // Grid position 1 is the one HomeTest maps to the category screen.
        HealthCategoryActivity categories = fromHome(1, HealthCategoryActivity.class);
        RecyclerView list = categories.findViewById(R.id.recylerView);
        waitForItems(list, 4);
        // The whole list is compared in order, so an extra, missing or reordered category fails
        // the test.
        assertEquals(Arrays.asList("Child Health", "Heart Health", "Pharmacy", "Skin Care"), texts(list));

        // Row 1 is the second category listed above, and the posts screen repeats its name as its
        // action bar title.
        tapRow(list, 1);
        HealthPostActivity posts = follow(categories, HealthPostActivity.class);
        assertEquals("Heart Health", posts.getSupportActionBar().getTitle());
        RecyclerView rows = posts.findViewById(R.id.recyclerView);
        waitForItems(rows, 10);
        // Row 1 of the posts is a text post. Row 0, tapped below from the same list, opens the
        // video screen instead, so the detail screen chosen depends on the post tapped.
        tapRow(rows, 1);
        HealthPostDetailActivity text = follow(posts, HealthPostDetailActivity.class);
        assertEquals("Limit sugary drinks", text.getSupportActionBar().getTitle());
        assertEquals("Limit sugary drinks: a short heart-health tip.", content(text));
        ViewPager banner = text.findViewById(R.id.viewPager);
        // There is a single banner page, and its image is set later, so the test waits for the
        // first child's drawable instead of reading it at once.
        assertEquals(1, banner.getAdapter().getCount());
        waitFor("the post's image", () -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        tapRow(rows, 0);
        HealthVideoDetailActivity video = follow(posts, HealthVideoDetailActivity.class);
        assertEquals("နှလုံးကျန်းမာရေး (Heart health video)", video.getSupportActionBar().getTitle());
        assertEquals("A short video about heart health.", content(video));
        // The YouTube stand-in shows the id of the video it was given.
        assertTrue(texts(video.findViewById(R.id.relativeLayout)).contains("M7lc1UVf-VE"));
    }

    @Test
    public void thePharmacyCategoryOpensTheMedicines() {
        HealthCategoryActivity categories = start(HealthCategoryActivity.class);
        RecyclerView list = categories.findViewById(R.id.recylerView);
        waitForItems(list, 4);
        tapRow(list, 2);
        MedicineActivity medicines = follow(categories, MedicineActivity.class);
        RecyclerView kinds = medicines.findViewById(R.id.recylerView);
        waitForItems(kinds, 3);
        assertEquals(Arrays.asList("Antibiotics", "Pain Relief", "Vitamins"), texts(kinds));

        tapRow(kinds, 1);
        MedicineListByCategoryActivity byKind = follow(medicines, MedicineListByCategoryActivity.class);
        RecyclerView names = byKind.findViewById(R.id.recyclerView);
        waitForItems(names, 2);
        assertEquals(Arrays.asList("Ibuprofen", "Paracetamol"), texts(names));

        tapRow(names, 1);
        MedicineDetailActivity detail = follow(byKind, MedicineDetailActivity.class);
        assertEquals("Paracetamol", ((TextView) detail.findViewById(R.id.medicineTitle)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.medicineContent)).getText().toString()
                .startsWith("For pain and fever."));
    }

    @Test
    public void postsLoadAsTheListScrollsAndStopAfterTheLastPage() {
        // The extras supply the category id and title directly, so the list is reached without the
        // category screen.
        HealthPostActivity posts = start(HealthPostActivity.class,
                new Intent().putExtra("id", "54").putExtra("name", "Heart Health"));
        RecyclerView rows = posts.findViewById(R.id.recyclerView);
        // Pages 1 and 2 fill the screen's reach; a loading row follows them.
        waitFor("two pages", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 21 && !posts.isLoading());
        // The loop makes at most ten swipes, each followed by a wait for its page request to end,
        // and stops early once all items are loaded. Because of the cap, a paging that never ends
        // fails the assertion below instead of looping forever.
        for (int i = 0; i < 10 && !posts.hasLoadedAllItems(); i++) {
            swipeUp(rows);
            waitFor("an answer", () -> !posts.isLoading());
        }
        // Page 3 held the last two posts; page 4 was refused and the loading row is gone.
        assertTrue(posts.hasLoadedAllItems());
        // 22 is 10 + 10 + 2 posts, with no loading row left.
        assertEquals(22, rows.getAdapter().getItemCount());
        // One more swipe past the end must neither start a request nor change the count.
        swipeUp(rows);
        assertFalse(posts.isLoading());
        assertEquals(22, rows.getAdapter().getItemCount());
    }

    private static String content(android.app.Activity a) {
        // The text is trimmed so leading or trailing whitespace in the body does not affect the
        // comparisons.
        return ((TextView) a.findViewById(R.id.txtContent)).getText().toString().trim();
    }

    /** A finger drawn from the bottom of the list to its top, held still before lifting (no fling). */
    private static void swipeUp(RecyclerView list) {
        // For a list 1000 pixels high, from is 995. The ten moves then step y down by 99 each time
        // (896, 797 and so on to 5), 20 ms apart.
        float x = list.getWidth() / 2f, from = list.getHeight() - 5f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from - (from - 5f) * i / 10, 0));
        }
        // The last move repeats y = 5 at 1000 ms, about 800 ms after the tenth move, so the
        // velocity at lift is near zero and the list stops where the finger left it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, 5f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 5f, 0));
        // This runs the work the gesture queued, so the caller reads the list's state after the
        // scroll has been handled.
        idle();
    }
}
