/*
 * Reads the Android id from Settings.Secure through the context's content resolver, which gives
 * null if the setting is absent.
 */
package com.huawei.hianalytics.ha.common.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {
    // "" without a context.
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
