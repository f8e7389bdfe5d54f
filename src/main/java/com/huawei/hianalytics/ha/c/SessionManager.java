/*
 * Owns one session id for the process and renews it under two rules: a gap between events longer
 * than the session timeout, or a background stay of at least the idle time. Events reach it
 * through getSessionId, and lifecycle changes through onForeground and onBackground.
 */
package com.huawei.hianalytics.ha.c;

import java.util.UUID;

/**
 * The session id that events get.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private String sessionId;
    private long lastEventTime;
    // When the app went to the background, -1 while it is in the foreground.
    private long backgroundTime = -1;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    // Starts a new session on the first start, or after at least the idle time in the background.
    public synchronized void onForeground(boolean isFirst) {
        long now = System.currentTimeMillis();
        // With the default 30 seconds, going to the background at 0 and returning at 40000 starts
        // a new session, while returning at 20000 keeps it.
        if (isFirst || sessionId == null || (backgroundTime >= 0 && now - backgroundTime >= SessionConfig.getInstance().idleTime)) {
            sessionId = UUID.randomUUID().toString();
            lastEventTime = now;
        }
        backgroundTime = -1;
    }

    public synchronized void onBackground(long time) {
        backgroundTime = time;
    }

    // Renewed when more than the session timeout passed since the previous event.
    public synchronized String getSessionId(long time) {
        if (sessionId == null || time - lastEventTime > SessionConfig.getInstance().sessionTimeout) {
            sessionId = UUID.randomUUID().toString();
        }
        // Updated on every call, so the timeout measures the gap between consecutive events.
        lastEventTime = time;
        return sessionId;
    }
}
