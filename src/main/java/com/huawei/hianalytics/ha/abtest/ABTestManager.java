/*
 * Process-wide holder of the app context and the AB config taken from the init config. init
 * replaces both on every call, and getInstance always returns the same object.
 */
package com.huawei.hianalytics.ha.abtest;

import android.content.Context;

import com.huawei.hianalytics.ha.abtest.config.ABConfig;
import com.huawei.hms.analytics.HiAnalyticsInitConfig;

/**
 * Keeps the AB test settings. No code asks for test parameters, so nothing is fetched.
 */
public class ABTestManager {
    private static final ABTestManager INSTANCE = new ABTestManager();
    private Context context;
    private ABConfig abConfig;

    public static ABTestManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, HiAnalyticsInitConfig config) {
        this.context = context;
        // config must not be null here.
        abConfig = config.getAbConfig();
    }
}
