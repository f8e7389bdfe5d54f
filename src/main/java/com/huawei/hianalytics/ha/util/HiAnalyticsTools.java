package com.huawei.hianalytics.ha.util;

import android.util.Log;

import com.huawei.hianalytics.ha.common.log.HiLog;

public class HiAnalyticsTools {
    /**
     * Writes debug messages and above; the levels are android.util.Log priorities.
     */
    public static void enableLog() {
        enableLog(Log.DEBUG);
    }

    public static void enableLog(int level) {
        HiLog.setLogLevel(level);
    }
}
