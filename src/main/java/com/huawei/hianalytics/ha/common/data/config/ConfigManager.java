/*
 * Central access point for the in-memory id config, the ApiGlobal settings and the device config,
 * all shared across the process.
 */
package com.huawei.hianalytics.ha.common.data.config;

import com.huawei.hianalytics.ha.api.ApiGlobal;
import com.huawei.hianalytics.ha.common.util.DeviceConfigFactory;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final IdConfig idConfig = new IdConfig();
    private DeviceConfig deviceConfig;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public IdConfig getIdConfig() {
        return idConfig;
    }

    public ApiGlobal getGlobalConfig() {
        return ApiGlobal.getInstance();
    }

    /**
     * Built and kept once the context is known; null before that.
     */
    public synchronized DeviceConfig getDeviceConfig() {
        // Before ApiGlobal.setContext this returns null and builds nothing. Afterwards the first
        // call builds the config and every later call returns the same object, and the lock keeps
        // two first calls from building twice.
        if (deviceConfig == null && ApiGlobal.getInstance().getContext() != null) {
            deviceConfig = DeviceConfigFactory.create(ApiGlobal.getInstance().getContext());
        }
        return deviceConfig;
    }
}
