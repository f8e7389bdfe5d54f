/*
 * Reads a system property by name, falling back to a default.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import android.text.TextUtils;

public class SystemPropertyReader {
    /**
     * android.os.SystemProperties is hidden from apps, so it is read by reflection. Returns def on
     * any failure or an empty value.
     */
    public static String get(String key, String def) {
        try {
            // invoke gets null as the receiver because get is static.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return TextUtils.isEmpty((String) value) ? def : (String) value;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return def;
        }
    }
}
