/*
 * Tests of screen tracking, sessions and the upload on going to the background, all driven by a
 * Robolectric activity controller. Each test gets a freshly launched SDK from the field
 * initialisers and reads recorded events back from storage. The session helper returns the session
 * id of the first stored event with a given name.
 */
package com.huawei.hms.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hianalytics.collector.Collector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    private static final String EXIT = "$HA_SCREEN_EXIT";
    private final ActivityController<Activity> controller = TestApp.launch();
    private final HiAnalyticsInstance analytics = HiAnalytics.getInstance(controller.get(), null);

    @Test
    public void currentScreenEndsAtTheNextOne() throws Exception {
        // A null activity and an empty screen name are ignored. The Home screen ends only when
        // Cart is set, giving one $HA_SCREEN_EXIT. That event takes the activity's class name as
        // the screen class and has a duration of at least the 20 ms slept.
        analytics.setCurrentScreen(null, "Home", null);
        analytics.setCurrentScreen(controller.get(), "", null);
        analytics.setCurrentScreen(controller.get(), "Home", null);
        Thread.sleep(20);
        analytics.setCurrentScreen(controller.get(), "Cart", "CartScreen");
        assertEquals(1, TestApp.stored(EXIT).size());
        JSONObject screen = TestApp.stored(EXIT).get(0).getJSONObject("properties");
        assertEquals("Home", screen.getString("$HA_SCREEN_NAME"));
        assertEquals("android.app.Activity", screen.getString("$HA_SCREEN_CLASS"));
        assertTrue(screen.getLong("$HA_DURATION") >= 20);
    }

    @Test
    public void autoCollectionRecordsResumedScreens() throws Exception {
        // With auto collection off, resume and pause record nothing. Once it is back on, the pause
        // ends a screen named after the activity's simple class name.
        analytics.setAutoCollectionEnabled(false);
        controller.start().resume().pause();
        assertTrue(TestApp.stored(EXIT).isEmpty());
        analytics.setAutoCollectionEnabled(true);
        controller.resume().pause().stop();
        assertEquals("Activity", TestApp.stored(EXIT).get(0).getJSONObject("properties").optString("$HA_SCREEN_NAME"));
    }

    @Test
    public void sessionsRenewAfterTimeoutOrIdleTime() throws Exception {
        controller.start();
        // A 1 ms timeout lets the 5 ms gap put a and b in different sessions; with 60000 ms, b and
        // c share one.
        analytics.setSessionTimeoutDuration(1);
        analytics.logEvent("a", null);
        Thread.sleep(5);
        analytics.logEvent("b", null);
        analytics.setSessionTimeoutDuration(60000);
        analytics.logEvent("c", null);
        // A 60000 ms minimum duration keeps c and d in one session across a stop and restart. With
        // 0, the same round trip gives e a new session.
        analytics.setMinimumSessionDuration(60000);
        controller.stop().restart();
        analytics.logEvent("d", null);
        analytics.setMinimumSessionDuration(0);
        controller.stop().restart();
        analytics.logEvent("e", null);
        analytics.setMinimumSessionDuration(30000);
        controller.stop();
        assertNotEquals(session("a"), session("b"));
        assertEquals(session("b"), session("c"));
        assertEquals(session("c"), session("d"));
        assertNotEquals(session("d"), session("e"));
    }

    @Test
    public void lastActivityStoppingUploadsStoredEvents() throws Exception {
        // collect() runs after the launch in the field initialiser, so the report that the last
        // stop triggers goes to this collector. drain waits for that upload before the collector
        // is stopped.
        Collector collector = TestApp.collect();
        controller.start();
        analytics.logEvent("stored", null);
        controller.stop();
        TestApp.drain();
        collector.stop();
        assertTrue(collector.bodies.get(0).contains("\"stored\""));
    }

    /**
     * Takes the first stored event with this name; throws if there is none.
     */
    private static String session(String eventId) {
        return TestApp.stored(eventId).get(0).optString("session");
    }
}
