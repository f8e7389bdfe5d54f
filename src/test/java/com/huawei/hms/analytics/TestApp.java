/*
 * Helpers shared by the Robolectric tests. launch resets the SDK's singletons and initialises it,
 * collect redirects uploads to a local Collector, stored reads events kept in ApiStorage under
 * TAG, and drain waits on the upload executor. Call launch before collect, because launch replaces
 * the AnalyticsManager whose delegate collect sets.
 */
package com.huawei.hms.analytics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hianalytics.collector.Collector;
import com.huawei.hianalytics.ha.api.AnalyticsInstance;
import com.huawei.hianalytics.ha.api.ApiStorage;
import com.huawei.hianalytics.ha.c.ScreenTracker;
import com.huawei.hianalytics.ha.common.data.model.Event;
import com.huawei.hianalytics.ha.util.HiAnalyticsTools;
import com.huawei.hwid.OaidService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

// Starts the SDK afresh for each test; its singletons outlive a test.
public class TestApp {
    /**
     * The storage tag that both collect()'s config and stored() use.
     */
    public static final String TAG = "_openness_config_tag";
    // The device's OAID service; the SDK binds it once in the process.
    public static final OaidService OAID_SERVICE = new OaidService(true);

    // Initialises the SDK with an activity that is created but not started.
    public static ActivityController<Activity> launch() {
        // Clearing the instance and creating a new manager make the next getInstance initialise
        // again. The screen exit with a null activity at time 0 ends any screen the shared tracker
        // still holds from an earlier test.
        HiAnalyticsInstance.instance = null;
        AnalyticsManager.instance = new AnalyticsManager();
        ScreenTracker.getInstance().onScreenExit(null, 0);
        HiAnalyticsTools.enableLog();
        // Binding an intent with this action and package now connects to OAID_SERVICE, because
        // Robolectric has no installed service to resolve it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
                new ComponentName("com.huawei.hwid", "OaidService"), OAID_SERVICE);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        HiAnalytics.getInstance(controller.get(),
                new HiAnalyticsInitConfig.Builder().setAppId("app-1").setChannel("store").build());
        // Runs the main-looper tasks posted during initialisation, such as service connections,
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // Points the manager at a collector on this machine.
    public static Collector collect() throws Exception {
        // Port 0 takes a free port and a null keystore gives plain HTTP; the URL uses the port
        // actually bound.
        Collector collector = new Collector(0, null, null);
        AnalyticsManager.getInstance().delegate = new AnalyticsBuilders.AnalyticsConfigBuilder(
                RuntimeEnvironment.getApplication()).setCollectURL("http://127.0.0.1:" + collector.getPort())
                .setAppId("app-1").setChannel("store").create(TAG);
        return collector;
    }

    public static List<JSONObject> stored(String eventId) {
        List<JSONObject> events = new ArrayList<>();
        // Reads everything stored under TAG from offset 0; a name that matches nothing gives an
        // empty list.
        for (Event event : ApiStorage.getInstance().get(TAG, 0)) {
            if (eventId.equals(event.toJson().optString("event"))) {
                events.add(event.toJson());
            }
        }
        return events;
    }

    // Waits for the uploads started so far.
    public static void drain() throws Exception {
        // Reflection reaches AnalyticsInstance's private static UPLOADER; get() blocks until the
        // empty task submitted after the earlier uploads has run.
        Field uploader = AnalyticsInstance.class.getDeclaredField("UPLOADER");
        uploader.setAccessible(true);
        ((ExecutorService) uploader.get(null)).submit(() -> { }).get();
    }
}
