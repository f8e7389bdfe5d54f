/*
 * Posts the SDK's own events with type 0, either without properties or with the current and
 * previous version strings.
 */
package com.huawei.hianalytics.ha.g;

import android.os.Bundle;

import com.huawei.hianalytics.ha.api.AnalyticsInstance;

/**
 * Sends the manager's own events through the instance registered under the given tag.
 */
public class EventSender {
    private static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void send(String tag, String eventId) {
        // get returns null for an unknown tag, so an instance must already be registered under tag
        // before sending.
        AnalyticsInstance.get(tag).onEvent(0, eventId, new Bundle());
    }

    public void send(String tag, String eventId, String currentVersion, String oldVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("currentVersion", currentVersion);
        bundle.putString("oldVersion", oldVersion);
        AnalyticsInstance.get(tag).onEvent(0, eventId, bundle);
    }
}
