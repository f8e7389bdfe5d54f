package com.huawei.hianalytics.ha.c;

// Session settings, in milliseconds.
public class c {
    private static final c INSTANCE = new c();
    long sessionTimeout = 30 * 60 * 1000;
    long idleTime = 30 * 1000;

    public static c a() {
        return INSTANCE;
    }

    public void a(long millisecond) {
        sessionTimeout = millisecond;
    }

    public void b(long millisecond) {
        idleTime = millisecond;
    }
}
