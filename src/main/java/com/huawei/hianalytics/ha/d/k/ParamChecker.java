/*
 * Static checks that log and reject bad event input.
 */
package com.huawei.hianalytics.ha.d.k;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.common.log.HiLog;

public class ParamChecker {
    // False for an empty value or one longer than max.
    public static boolean isValid(String name, String value, int max) {
        // With max 256, a 257-character value fails, and so do null and "".
        if (TextUtils.isEmpty(value) || value.length() > max) {
            HiLog.warn("ParamCheck", name + " is empty or longer than " + max);
            return false;
        }
        return true;
    }

    // False for a null bundle or a value that is not a String, Number or Boolean.
    public static boolean isValid(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // A null value fails here, as do nested bundles and arrays, while an empty bundle
            // passes.
            if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                return false;
            }
        }
        return true;
    }
}
