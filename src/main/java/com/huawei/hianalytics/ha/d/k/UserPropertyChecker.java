/*
 * An empty value passes though an empty key does not: key "level" with value "" is valid, but a
 * 257-character value is not.
 */
package com.huawei.hianalytics.ha.d.k;

import android.text.TextUtils;

public class UserPropertyChecker {
    // A user property needs a non-empty key and a non-null value, both of at most 256 characters.
    public static boolean isValid(String key, String value) {
        return !TextUtils.isEmpty(key) && value != null && key.length() <= 256 && value.length() <= 256;
    }
}
