/*
 * Tracks one screen at a time. onScreenEnter records the name, class, extras and start time,
 * replacing any screen not yet exited, and onScreenExit turns them into one event with the elapsed
 * time. Both methods lock the singleton, so an enter and an exit on different threads see
 * consistent fields.
 */
package com.huawei.hianalytics.ha.c;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hms.analytics.AnalyticsManager;

/**
 * The current screen. Ending it records one $HA_SCREEN_EXIT event.
 */
public class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();
    private String pageName;
    private String screenClass;
    private Bundle bundle;
    private long startTime;

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onScreenEnter(Activity activity, String pageName, String screenClass, Bundle bundle, long time) {
        this.pageName = pageName;
        this.screenClass = screenClass;
        this.bundle = bundle;
        startTime = time;
    }

    public synchronized void onScreenExit(Activity activity, long time) {
        if (pageName == null) {
            return;
        }
        Bundle event = new Bundle(bundle);
        event.putString("$HA_SCREEN_NAME", pageName);
        event.putString("$HA_SCREEN_CLASS", screenClass);
        // Entered at 1000 and exited at 4500 gives 3500.
        event.putLong("$HA_DURATION", time - startTime);
        // Cleared before sending, so a repeated exit sends nothing.
        pageName = null;
        AnalyticsManager.getInstance().onEvent("$HA_SCREEN_EXIT", event);
    }
}
