/*
 * Static entry points for device-id lookups. Each returns whatever OaidClient or DeviceIdHelper
 * holds when the call returns, and methodName and params are not read.
 */
package com.huawei.hianalytics.ha.common.util;

import android.content.Context;

import com.huawei.hianalytics.ha.deviceid.processor.DeviceIdHelper;
import com.huawei.hianalytics.ha.deviceid.processor.ODIDProcessor;
import com.huawei.hianalytics.ha.deviceid.processor.OaidClient;

/**
 * Id lookups that first start a new read with the given context; a null context starts nothing.
 */
public abstract class BaseIdProvider {
    // Binds the OAID service and returns the OAID held so far.
    public static String queryOaid(Context context, String methodName, String params) {
        if (context != null) {
            OaidClient.getInstance().bindService(context);
        }
        return OaidClient.getInstance().getOaid();
    }

    // Starts an ODID request and returns the ODID held so far.
    public static String queryOdid(Context context, String methodName, String params) {
        if (context != null) {
            ODIDProcessor.getInstance().connect(context);
        }
        return DeviceIdHelper.getOdid();
    }
}
