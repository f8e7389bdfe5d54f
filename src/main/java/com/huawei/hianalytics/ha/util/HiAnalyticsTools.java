package com.huawei.hianalytics.ha.util;

import com.huawei.hianalytics.ha.common.log.HiLog;

public class HiAnalyticsTools {
    /**
     * Uses level 3; what each level means is defined by HiLog.
     */
    public static void enableLog() {
        enableLog(3);
    }

    public static void enableLog(int level) {
        HiLog.setLogLevel(level);
    }
}
