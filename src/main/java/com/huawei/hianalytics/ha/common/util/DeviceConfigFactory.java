/*
 * Builds a DeviceConfig from Build.MANUFACTURER, Build.MODEL and Build.VERSION.RELEASE;
 * ConfigManager calls it once and caches the result.
 */
package com.huawei.hianalytics.ha.common.util;

import android.content.Context;
import android.os.Build;

import com.huawei.hianalytics.ha.common.data.config.DeviceConfig;

public class DeviceConfigFactory {
    // Everything comes from android.os.Build, so context may be null.
    public static DeviceConfig create(Context context) {
        return new DeviceConfig(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }
}
