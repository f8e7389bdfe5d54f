package com.huawei.hianalytics.ha.g;

import android.os.Bundle;

import com.huawei.hianalytics.ha.api.AnalyticsInstance;

/**
 * Sends the manager's own events through the instance registered under the given tag.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void a(String tag, String eventId) {
        AnalyticsInstance.get(tag).onEvent(0, eventId, new Bundle());
    }

    public void a(String tag, String eventId, String currentVersion, String oldVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("currentVersion", currentVersion);
        bundle.putString("oldVersion", oldVersion);
        AnalyticsInstance.get(tag).onEvent(0, eventId, bundle);
    }
}
