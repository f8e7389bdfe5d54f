/*
 * Static entry points that forward device-id lookups to DeviceIdHelper; the OAID and ODID getters
 * ignore their methodName and params arguments, while the track-limit getter passes them on.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import com.huawei.hianalytics.ha.common.util.BaseIdProvider;

public abstract class DeviceIdFacade extends BaseIdProvider {

    public static String getOaidTrackLimited(String methodName, String params) {
        return DeviceIdHelper.getOaidTrackLimited(methodName, params);
    }

    public static String getOaid(String methodName, String params) {
        return DeviceIdHelper.getOaid();
    }

    public static String getOdid(String methodName, String params) {
        return DeviceIdHelper.getOdid();
    }
}
