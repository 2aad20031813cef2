package com.zalvanex.mydoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import replacementserver.ReplacementServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh replacement server per test, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // Retrofit hands its callbacks to the main thread only on an Android VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start(Integer.getInteger("stub.port", 8089));
        io.paperdb.Paper.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The clients are built once per process with the first test's context.
        for (Class<?> c : new Class<?>[]{RetrofitAPIClient.class, RetrofitWPClient.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("retrofit");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a logged-in user as the login screens do. */
    protected static void loginAs(int id, String name) {
        UserModel model = new UserModel();
        model.setUser_id(id);
        model.setUser_name(name);
        model.setUser_type("PATIENT");
        model.setLogin_type("PHONE");
        model.setLogin(true);
        io.paperdb.Paper.book().write("user_info", model);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Opens home's grid item `position` and follows it to `type`, as a user starts a module. */
    protected static <T extends Activity> T fromHome(int position, Class<T> type) {
        Activity home = start(com.zalvanex.mydoctor.activity.MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.recylerView);
        waitForItems(grid, 9);
        tapRow(grid, position);
        return follow(home, type);
    }

    /** Starts the activity that `from` asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        if (!next.getComponent().getClassName().equals(type.getName())) {
            fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: server answers arrive on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForItems(RecyclerView list, int atLeast) {
        waitFor(atLeast + " items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        layOutTall(list);
    }

    /** Lays the list out tall enough to show its rows, as a user scrolls to one. */
    private static void layOutTall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** A finger's tap at the middle of the view. */
    protected static void tap(View v) {
        afterATapsPause();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lets a tap's double-tap window pass, as between a user's taps, so a tap is not read as a double tap. */
    private static void afterATapsPause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout() + 1));
    }

    /** A click on a button; idling lets ButterKnife take the next click. */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps row `position` of a list the way a finger would, through the list's touch listeners. */
    protected static void tapRow(RecyclerView list, int position) {
        afterATapsPause();
        layOutTall(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** All texts shown under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
