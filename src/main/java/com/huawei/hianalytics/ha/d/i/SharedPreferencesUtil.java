/*
 * Each call opens the named file in private mode through the context, so callers need no
 * preference handle. putBoolean uses commit, so the flag is on disk when it returns.
 */
package com.huawei.hianalytics.ha.d.i;

import android.content.Context;

// Boolean flags kept in SharedPreferences.
public class SharedPreferencesUtil {
    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
