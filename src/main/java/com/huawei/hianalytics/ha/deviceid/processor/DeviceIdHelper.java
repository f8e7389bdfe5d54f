/*
 * Reads device identifiers from shared singletons: the OAID from the OaidClient cache, and the
 * ODID from the id config held by ConfigManager.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import android.text.TextUtils;

import com.huawei.hianalytics.ha.common.data.config.ConfigManager;
import com.huawei.hianalytics.ha.common.util.DeviceUtil;

public class DeviceIdHelper extends DeviceUtil {
    public static String getOaid() {
        return OaidClient.getInstance().getOaid();
    }

    public static String getOdid() {
        String odid = ConfigManager.getInstance().getIdConfig().getOdid();
        // Null and empty both map to an empty string, so callers never receive null here.
        if (TextUtils.isEmpty(odid)) {
            return "";
        }
        return odid;
    }

    public static String getOaidTrackLimited(String methodName, String params) {
        // Yields the text "true" or "false" from the cached flag; the arguments are unused.
        return String.valueOf(OaidClient.getInstance().isTrackLimited());
    }
}
