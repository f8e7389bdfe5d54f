/*
 * Counts the activities between onStart and onStop to tell when the whole app enters or leaves the
 * foreground. The move from 0 to 1 calls onAppStartup, passing true only the first time on this
 * instance. The move back to 0 records the session's end with the current time, then asks
 * AnalyticsManager to report. Resume and pause bracket a screen only while auto collection is on.
 * All activities must reach the one shared instance, because the counter is meaningful only across
 * every activity of the app.
 */
package com.huawei.hianalytics.ha.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.hianalytics.ha.c.SessionManager;
import com.huawei.hms.analytics.AnalyticsManager;

/**
 * Starts the session when the app comes to the foreground, tracks screens while auto collection
 * is on, and reports the stored events when the app goes to the background.
 */
public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * The one instance whose counter spans all activities; getInstance is the only way callers
     * reach it.
     */
    private static final LifecycleMonitor INSTANCE = new LifecycleMonitor();
    private Application application;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means the app is in
     * the background.
     */
    private int startedActivities;
    /**
     * True until the first foreground entry on this instance, so onAppStartup receives true
     * exactly once.
     */
    private boolean firstStart = true;
    private boolean autoCollectionEnabled = true;

    public static LifecycleMonitor getInstance() {
        return INSTANCE;
    }

    // Registers once for each application.
    public synchronized void register(Application application) {
        // Registering the same Application again is skipped by this reference check: a second
        // registration would deliver each callback twice and push the counter past the real number
        // of started activities.
        if (this.application != application) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void setAutoCollectionEnabled(boolean enabled) {
        autoCollectionEnabled = enabled;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the move from 0 to 1 counts as startup; a
        // second activity starting while one is visible only raises the count from 1 to 2.
        if (startedActivities++ == 0) {
            AnalyticsManager.getInstance().onAppStartup(firstStart);
            firstStart = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new count, so only the stop that goes from 1 to 0 acts; the
        // session end is recorded before the report is requested.
        if (--startedActivities == 0) {
            SessionManager.getInstance().onBackground(System.currentTimeMillis());
            AnalyticsManager.getInstance().report();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Auto collection is read at each callback, so switching it between resume and pause
        // leaves a screen enter without its exit, or the reverse.
        if (autoCollectionEnabled) {
            AnalyticsManager.getInstance().onScreenEnter(activity, activity.getClass().getSimpleName(),
                    activity.getClass().getName(), new Bundle(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (autoCollectionEnabled) {
            AnalyticsManager.getInstance().onScreenExit(activity, System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
