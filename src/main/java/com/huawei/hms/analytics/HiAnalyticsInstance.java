/*
 * Process-wide analytics entry point. The first getInstance call creates the single instance and
 * wires up the analytics, A/B test, lifecycle and device id managers from the activity and config.
 * Every public method then forwards to the AnalyticsManager singleton, so the instance itself
 * holds no state. The static context set during init is read only to choose the event path in
 * logEvent.
 */
package com.huawei.hms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hianalytics.ha.abtest.ABTestManager;
import com.huawei.hianalytics.ha.common.data.config.ConfigManager;
import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hianalytics.ha.deviceid.processor.DeviceIdManager;
import com.huawei.hianalytics.ha.deviceid.processor.ODIDProcessor;
import com.huawei.hianalytics.ha.lifecycle.LifecycleMonitor;

public class HiAnalyticsInstance {
    /**
     * Set once and never cleared; getInstance returns it to every later caller.
     */
    static HiAnalyticsInstance instance = null;
    private static final String TAG = "HiAnalyticsInstance";
    /**
     * Application context saved by init; it stays null if init returned early.
     */
    private static Context context = null;

    static synchronized HiAnalyticsInstance getInstance(Activity activity, HiAnalyticsInitConfig config) {
        // init runs only on the call that creates the instance. A later call returns the existing
        // instance without initializing again, even if the first call passed null arguments.
        if (instance == null) {
            syncInit();
            init(activity, config);
        }
        return instance;
    }

    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
    }

    private static void init(Activity activity, HiAnalyticsInitConfig config) {
        if (config == null || activity == null) {
            HiLog.warn(TAG, "config or activity cannot be null to init HiAnalyticsInstance.");
            return;
        }
        // Every manager except ODIDProcessor receives the application context or the Application,
        // not the activity.
        context = activity.getApplicationContext();
        AnalyticsManager.getInstance().init(activity.getApplicationContext(), config);
        ABTestManager.getInstance().init(activity.getApplicationContext(), config);
        LifecycleMonitor.getInstance().register(activity.getApplication());
        DeviceIdManager.getInstance().init(activity.getApplicationContext());
        ODIDProcessor.getInstance().init(activity);
        // The launching intent's action is recorded as the start action; an activity without an
        // intent leaves it unset.
        Intent intent = activity.getIntent();
        if (intent != null) {
            ConfigManager.getInstance().getGlobalConfig().setStartAction(intent.getAction());
        }
    }

    public void logEvent(String eventId, Bundle bundle) {
        // In debug mode events take the immediate path; otherwise they go through the regular
        // onEvent path.
        if (AnalyticsManager.isDebugMode(context)) {
            HiLog.info(TAG, "logEvent(): debugMode enabled, use onStreamEvent instead.");
            AnalyticsManager.getInstance().onEventImmediate(eventId, bundle);
        } else {
            AnalyticsManager.getInstance().onEvent(eventId, bundle);
        }
    }

    public void resetAnalyticsData() {
        AnalyticsManager.getInstance().resetAnalyticsData();
    }

    public void setAnalyticsCollectionEnabled(boolean flag) {
        AnalyticsManager.getInstance().setDataCollectionEnabled(flag);
    }

    /**
     * Both timeout values are passed through unchanged, with no range check here.
     */
    public void setMinimumSessionDuration(long timeout) {
        AnalyticsManager.getInstance().setSessionIdleTime(timeout);
    }

    public void setSessionTimeoutDuration(long timeout) {
        AnalyticsManager.getInstance().setSessionTimeout(timeout);
    }

    public void setUserProperty(String key, String value) {
        AnalyticsManager.getInstance().setUserProperty(key, value);
    }

    public void setAutoCollectionEnabled(boolean value) {
        AnalyticsManager.getInstance().setAutoCollectionEnabled(value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        AnalyticsManager.getInstance().setCurrentScreen(activity, screenName, screenClass);
    }

    public void setUserId(String id) {

        AnalyticsManager.getInstance().setUserId(id);
    }
}
