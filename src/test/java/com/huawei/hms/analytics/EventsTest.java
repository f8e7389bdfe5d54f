/*
 * End-to-end tests of event logging. Each test launches the SDK through TestApp and points uploads
 * at a local Collector on a free port. It then checks what the collector received, or what stays
 * in ApiStorage under TestApp.TAG. The cases cover the shape of a batched upload and immediate
 * upload in debug mode. They also cover dropping events while collection is off or after a reset,
 * and keeping them when the collect URL is empty. The rest check the limits on user properties and
 * user ID, and the first-open and app-update events sent at startup.
 */
package com.huawei.hms.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import android.os.Bundle;
import android.provider.Settings;

import com.huawei.hianalytics.collector.Collector;
import com.huawei.hianalytics.ha.api.ApiStorage;
import com.huawei.hianalytics.ha.deviceid.processor.DeviceIdManager;
import com.huawei.hms.analytics.type.HAEventType;
import com.huawei.hms.analytics.type.HAParamType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private HiAnalyticsInstance analytics;
    private Collector collector;

    @Before
    public void setUp() throws Exception {
        // ANDROID_ID is fixed so the upload's device block can be compared with a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "android-1");
        analytics = HiAnalytics.getInstance(TestApp.launch().get(), null);
        // collect() replaces the delegate of the AnalyticsManager that launch() has just created
        // anew, so it must come after launch().
        collector = TestApp.collect();
    }

    @After
    public void tearDown() {
        // Each test's collector holds a bound port and server threads until stopped.
        collector.stop();
    }

    @Test
    public void reportedEventsArriveAsOneUpload() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(HAParamType.HA_SEARCH_TERM, "shoes");
        bundle.putLong(HAParamType.HA_QUANTITY, 2);
        bundle.putInt(HAParamType.HA_RATING_VALUE, 4);
        analytics.setUserId("user-1");
        analytics.logEvent(HAEventType.HA_SEARCH, bundle);
        analytics.logEvent(HAEventType.HA_LOGIN, null);
        // Outside debug mode logEvent only stores. report() hands the upload to the SDK's
        // uploader, and drain waits for it, so the body is in collector.bodies before the checks.
        AnalyticsManager.getInstance().report();
        TestApp.drain();

        // Both events arrive in one POST body in logging order: the search at index 0 and the
        // login at 1, sharing one session id.
        assertEquals(1, collector.bodies.size());
        JSONObject upload = new JSONObject(collector.bodies.get(0));
        assertEquals("app-1", upload.getJSONObject("header").getString("appid"));
        JSONObject search = upload.getJSONArray("events").getJSONObject(0);
        assertEquals(HAEventType.HA_SEARCH, search.getString("event"));
        assertEquals("shoes", search.getJSONObject("properties").getString(HAParamType.HA_SEARCH_TERM));
        assertEquals(2, search.getJSONObject("properties").getLong(HAParamType.HA_QUANTITY));
        assertEquals(4, search.getJSONObject("properties").getInt("$HA_RATING_VALUE"));
        assertEquals(search.getString("session"), upload.getJSONArray("events").getJSONObject(1).getString("session"));
        JSONObject device = upload.getJSONObject("device");
        assertEquals("user-1", device.getString("userid"));
        assertEquals("android-1", device.getString("androidid"));
        assertEquals(TestApp.OAID_SERVICE.getOaid(), device.getString("oaid"));
        assertEquals(DeviceIdManager.getInstance().getOdid(null, null), device.getString("odid"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), upload.getJSONObject("app").getString("package"));
        // After a successful upload nothing remains stored under the tag.
        assertTrue(ApiStorage.getInstance().get(TestApp.TAG, 0).isEmpty());
    }

    @Test
    public void debugModeUploadsTheEventAtOnce() throws Exception {
        // With this property set to the app's own package name, logEvent uploads at once without
        // report(), and the event is not left stored.
        ShadowSystemProperties.override("debug.huawei.hms.analytics.app", RuntimeEnvironment.getApplication().getPackageName());
        analytics.logEvent("debug", null);
        TestApp.drain();
        assertTrue(collector.bodies.get(0).contains("\"debug\""));
        assertTrue(TestApp.stored("debug").isEmpty());
    }

    @Test
    public void eventsAreDroppedWhenDisabledOrResetAndKeptWithoutUrl() throws Exception {
        // An event logged while collection is off is never stored, and resetAnalyticsData removes
        // one logged before it.
        analytics.setAnalyticsCollectionEnabled(false);
        analytics.logEvent("off", null);
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.logEvent("reset", null);
        analytics.resetAnalyticsData();
        assertTrue(TestApp.stored("off").isEmpty());
        assertTrue(TestApp.stored("reset").isEmpty());
        // With an empty collect URL, report() cannot upload, so the event stays stored: exactly
        // one copy after the report.
        AnalyticsManager.getInstance().delegate = new AnalyticsBuilders.AnalyticsConfigBuilder(
                RuntimeEnvironment.getApplication()).setCollectURL("").create(TestApp.TAG);
        analytics.logEvent("kept", null);
        AnalyticsManager.getInstance().report();
        TestApp.drain();
        assertEquals(1, TestApp.stored("kept").size());
    }

    @Test
    public void validUserPropertiesTravelWithLaterEvents() throws Exception {
        // An empty key and a null value are rejected. Of the 26 valid keys only key0 to key24 are
        // kept, and events logged afterwards carry them under userProperties.
        analytics.setUserProperty("", "empty key");
        analytics.setUserProperty("null value", null);
        for (int i = 0; i < 26; i++) {
            analytics.setUserProperty("key" + i, "value");
        }
        analytics.logEvent("props", null);
        JSONObject properties = TestApp.stored("props").get(0).getJSONObject("userProperties");
        assertEquals(25, properties.length());
        assertTrue(properties.has("key24"));
        assertFalse(properties.has("key25"));
        // A 129-character user ID is not kept; the global user ID reads back empty.
        analytics.setUserId("u".repeat(129));
        assertEquals("", com.huawei.hianalytics.ha.api.ApiGlobal.getInstance().getUserId());
    }

    @Test
    public void startupSendsFirstOpenOnceAndUpdateWithBothVersions() throws Exception {
        // A second startup call adds no second first-open event, and a first run records no app
        // update.
        AnalyticsManager.getInstance().onAppStartup(true);
        AnalyticsManager.getInstance().onAppStartup(true);
        assertEquals(1, TestApp.stored("$HA_FIRST_OPEN").size());
        assertTrue(TestApp.stored("$HA_APP_UPDATE").isEmpty());
        Application app = RuntimeEnvironment.getApplication();
        // Each collect() creates a config while the package reports the version set just before
        // it: first 1.0, then 2.0. The next startup therefore logs $HA_APP_UPDATE with oldVersion
        // 1.0 and currentVersion 2.0, and still no new first-open event.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        TestApp.collect().stop();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        TestApp.collect().stop();
        AnalyticsManager.getInstance().onAppStartup(true);
        JSONObject update = TestApp.stored("$HA_APP_UPDATE").get(0).getJSONObject("properties");
        assertEquals("2.0", update.getString("currentVersion"));
        assertEquals("1.0", update.getString("oldVersion"));
        assertEquals(1, TestApp.stored("$HA_FIRST_OPEN").size());
    }
}
