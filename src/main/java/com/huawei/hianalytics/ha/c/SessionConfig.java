/*
 * Holds the two session limits that SessionManager reads on each check, so a change takes effect
 * on the next event or foreground. The defaults are 30 minutes and 30 seconds.
 */
package com.huawei.hianalytics.ha.c;

// Session settings, in milliseconds.
public class SessionConfig {
    private static final SessionConfig INSTANCE = new SessionConfig();
    long sessionTimeout = 30 * 60 * 1000;
    long idleTime = 30 * 1000;

    public static SessionConfig getInstance() {
        return INSTANCE;
    }

    public void setSessionTimeout(long millisecond) {
        sessionTimeout = millisecond;
    }

    public void setIdleTime(long millisecond) {
        idleTime = millisecond;
    }
}
