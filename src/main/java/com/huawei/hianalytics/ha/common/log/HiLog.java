/*
 * Filters log calls by a minimum priority before passing them to android.util.Log.
 */
package com.huawei.hianalytics.ha.common.log;

import android.util.Log;

public class HiLog {
    /**
     * Lowest android.util.Log priority written; above every priority until setLogLevel runs.
     */
    private static int logLevel = Integer.MAX_VALUE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    private static void println(int priority, String tag, String msg) {
        // After setLogLevel(Log.WARN), warn and error lines are written and info lines are
        // dropped; with the default level nothing passes.
        if (priority >= logLevel) {
            Log.println(priority, tag, msg);
        }
    }
}
