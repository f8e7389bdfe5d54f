/*
 * Static entry point that hands the activity and init config to the shared singleton accessor on
 * HiAnalyticsInstance.
 */
package com.huawei.hms.analytics;

import android.app.Activity;

public class HiAnalytics {
    public static HiAnalyticsInstance getInstance(Activity activity, HiAnalyticsInitConfig config) {
        return HiAnalyticsInstance.getInstance(activity, config);
    }
}
