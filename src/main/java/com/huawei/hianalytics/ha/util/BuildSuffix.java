/*
 * Returns a build suffix: "-dev" when the DEV_MODE flag is true, otherwise an empty string.
 */
package com.huawei.hianalytics.ha.util;

public class BuildSuffix {
    private static final Boolean DEV_MODE = false;

    public static String getSuffix() {
        return DEV_MODE ? "-dev" : "";
    }
}
