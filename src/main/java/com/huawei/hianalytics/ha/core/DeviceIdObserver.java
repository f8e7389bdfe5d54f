/*
 * Singleton notified when the ODID changes. It only logs the value held in ConfigManager's
 * IdConfig at info level, which appears only once HiLog's level allows info.
 */
package com.huawei.hianalytics.ha.core;

import com.huawei.hianalytics.ha.common.data.config.ConfigManager;
import com.huawei.hianalytics.ha.common.log.HiLog;

public class DeviceIdObserver {
    private static final DeviceIdObserver INSTANCE = new DeviceIdObserver();

    public static DeviceIdObserver getInstance() {
        return INSTANCE;
    }

    public void onOdidUpdated() {
        HiLog.info("DeviceIdObserver", "odid updated: " + ConfigManager.getInstance().getIdConfig().getOdid());
    }
}
