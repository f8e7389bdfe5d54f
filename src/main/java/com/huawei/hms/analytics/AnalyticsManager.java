/*
 * Provides one process-wide object that forwards analytics calls to an AnalyticsInstance built by
 * init. Methods that use the delegate first check that init has set it. Event, report and startup
 * calls also check the flag set by setDataCollectionEnabled. A failed check only logs and returns,
 * without throwing. Screen tracking also honours that flag, but it does not need init, and neither
 * do session settings, auto-collection or the user id, which each go to their own singleton.
 */
package com.huawei.hms.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.api.AnalyticsInstance;
import com.huawei.hianalytics.ha.api.ApiGlobal;
import com.huawei.hianalytics.ha.c.ScreenTracker;
import com.huawei.hianalytics.ha.c.SessionConfig;
import com.huawei.hianalytics.ha.c.SessionManager;
import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hianalytics.ha.d.i.SharedPreferencesUtil;
import com.huawei.hianalytics.ha.d.k.ParamChecker;
import com.huawei.hianalytics.ha.d.k.UserPropertyChecker;
import com.huawei.hianalytics.ha.g.EventSender;
import com.huawei.hianalytics.ha.lifecycle.LifecycleMonitor;

import java.util.LinkedHashMap;

public class AnalyticsManager {
    /**
     * Created when the class loads, so getInstance never needs a null check.
     */
    static AnalyticsManager instance = new AnalyticsManager();
    /**
     * Stays null until init runs, and every guarded method reads null as "not initialised". A
     * second init replaces it, while userProperties keeps its entries.
     */
    AnalyticsInstance delegate = null;
    /**
     * Starts true and only setDataCollectionEnabled changes it. It gates events, reports, startup
     * and screen calls, but not user properties or resetAnalyticsData.
     */
    private boolean enabled = true;
    /**
     * Insertion-ordered and kept for the manager's lifetime; the whole map is handed to the
     * delegate on every setUserProperty call.
     */
    private LinkedHashMap<String, String> userProperties = new LinkedHashMap<>();

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public AnalyticsInstance getDelegate() {
        return delegate;
    }

    public void init(Context mContext, HiAnalyticsInitConfig config) {
        // The tag passed to create matches the one onAppStartup gives EventSender for its update
        // and first-open events.
        delegate = new AnalyticsBuilders.AnalyticsConfigBuilder(mContext).setCollectURL(config.getCollectURL())
                .setAppId(config.getAppID())
                .setChannel(config.getChannel()).create("_openness_config_tag");
    }

    public void onEvent(String eventName, Bundle bundle) {
        // The delegate check comes first, so "init first." is logged even when collection is also
        // off.
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        delegate.onEvent(0, eventName, bundle);
    }

    public void onEventImmediate(String eventName, Bundle bundle) {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        // Same guards as onEvent; only the delegate method differs.
        delegate.onStreamEvent(0, eventName, bundle);
    }

    // Debug mode is on when the system property names this app's package.
    public static boolean isDebugMode(Context context) {
        String packageNameString =
                com.huawei.hianalytics.ha.deviceid.processor.SystemPropertyReader.get("debug.huawei.hms.analytics.app", "");
        if (context == null || TextUtils.isEmpty(packageNameString)) {
            HiLog.info("HianalyticsSDK", "debugMode disabled.");
            return false;
        }
        return packageNameString.equals(context.getPackageName());
    }

    public void flush() {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        // flush passes an argument to onReport while report uses the no-argument form; both share
        // the same guards.
        delegate.onReport(0);
    }

    public void report() {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        delegate.onReport();
    }

    public void setDataCollectionEnabled(boolean isEnable) {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        // The flag is stored before onReport, which runs for both true and false, so switching
        // collection off still triggers one report before later guarded calls stop.
        enabled = isEnable;
        delegate.onReport();
    }

    // Drops the events stored so far.
    public void resetAnalyticsData() {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        delegate.clear();
    }

    public void setAutoCollectionEnabled(boolean isEnable) {
        // Works without init because it goes straight to LifecycleMonitor.
        LifecycleMonitor.getInstance().setAutoCollectionEnabled(isEnable);
    }

    public void setSessionTimeout(long millisecond) {
        // Both session setters pass the value on unchecked, so zero or negative values reach
        // SessionConfig as given.
        SessionConfig.getInstance().setSessionTimeout(millisecond);
    }

    public void setSessionIdleTime(long millisecond) {
        SessionConfig.getInstance().setIdleTime(millisecond);
    }

    // At most 25 user properties are kept; invalid pairs are skipped.
    public void setUserProperty(String key, String value) {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        // The size test comes before put, so once 25 entries exist even a new value for an
        // existing key is dropped: with 25 keys stored, setUserProperty("a", "2") leaves the old
        // value of "a".
        if (UserPropertyChecker.isValid(key, value) && userProperties.size() < 25) {
            userProperties.put(key, value);
        }
        // Runs even when the pair was rejected, so the delegate still receives the current full
        // map.
        delegate.setUserProperties(0, userProperties);
    }

    public void onAppStartup(boolean isFirst) {
        if (delegate == null) {
            HiLog.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        // Foregrounding happens on every startup; the update and first-open checks below run only
        // when isFirst is true.
        SessionManager.getInstance().onForeground(isFirst);
        if (isFirst) {
            String oldVersion = ApiGlobal.getInstance().getLastVersion();
            String currentVersion = ApiGlobal.getInstance().getAppVersion();
            // Stored "1.0" with current "1.1" sends $HA_APP_UPDATE with "1.1" then "1.0". An empty
            // stored version means there is nothing to compare, so no update event is sent.
            if (!TextUtils.isEmpty(oldVersion) && !currentVersion.equals(oldVersion)) {
                EventSender.getInstance().send("_openness_config_tag", "$HA_APP_UPDATE", currentVersion, oldVersion);
            }
            // The stored flag records that the first-open event was already sent.
            boolean firstRunRecorded = SharedPreferencesUtil.getBoolean(ApiGlobal.getInstance().getContext(), "global_v2", "isFirstRun", false);
            if (!firstRunRecorded) {
                EventSender.getInstance().send("_openness_config_tag", "$HA_FIRST_OPEN");
                // The flag is written only after the first-open event is handed to EventSender.
                SharedPreferencesUtil.putBoolean(ApiGlobal.getInstance().getContext(), "global_v2", "isFirstRun", true);
            }
        }
    }

    public void onScreenEnter(
            Activity activity,
            String pageName,
            String screenClassOverride,
            Bundle bundle,
            long time) {
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        if (activity == null) {
            HiLog.warn("HianalyticsSDK", "onScreenEnter: activity is null");
            return;
        }
        // Checks run in the order enabled, activity, pageName, screenClassOverride, and any
        // failure drops the screen entry; both names are checked with the same 4096 argument.
        if (!ParamChecker.isValid("pageName", pageName, 4096)) {
            HiLog.warn("HianalyticsSDK", "onScreenEnter: pageName check failed");
            return;
        }
        if (!ParamChecker.isValid("screenClassOverride", screenClassOverride, 4096)) {
            HiLog.warn("HianalyticsSDK", "onScreenEnter: screenClassOverride check failed");
            return;
        }
        if (!ParamChecker.isValid(bundle)) {
            HiLog.warn("HianalyticsSDK", "onScreenEnter: bundle params check failed");
            // An invalid bundle does not abort the call: the screen is still tracked with an empty
            // Bundle instead.
            bundle = new Bundle();
        }
        ScreenTracker.getInstance().onScreenEnter(activity, pageName, screenClassOverride, bundle, time);
    }

    public void onScreenExit(Activity activity, long time) {
        if (!enabled) {
            HiLog.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        if (activity == null) {
            HiLog.warn("HianalyticsSDK", "onScreenExit: activity is null");
            return;
        }
        // No delegate check here, so screen exits reach ScreenTracker even before init.
        ScreenTracker.getInstance().onScreenExit(activity, time);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        HiLog.info("HiAnalytics/event", "setCurrentScreen() is executed");
        // Read once so the exit of the old screen and the entry of the new one carry the same
        // timestamp.
        long currentTime = System.currentTimeMillis();
        if (activity == null || TextUtils.isEmpty(screenName)) {
            HiLog.info("HiAnalytics/event", " setCurrentScreen : activity or screenName cannot be null");
            return;
        }
        if (TextUtils.isEmpty(screenClass)) {
            // With no class given, the activity's canonical class name is used.
            screenClass = activity.getClass().getCanonicalName();
        }
        // Exit runs before enter, so the current screen is closed before the new one opens, and
        // both stop early if collection is off.
        onScreenExit(activity, currentTime);
        onScreenEnter(activity, screenName, screenClass, new Bundle(), currentTime);
    }

    // An empty or over-long user id is replaced by an empty one.
    public void setUserId(String userId) {
        // A 129-character id fails this check, while a 128-character id is kept.
        if (TextUtils.isEmpty(userId) || userId.length() > 128) {
            HiLog.info("HiAnalytics/event", " setUserId : userId check failed");
            userId = "";
        }
        // Set directly on ApiGlobal, so it works before init and ignores the enabled flag.
        ApiGlobal.getInstance().setUserId(userId);
    }
}
