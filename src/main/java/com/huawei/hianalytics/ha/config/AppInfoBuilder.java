/*
 * Fills an AppInfo with the package name, version name, channel and start action from ApiGlobal.
 * setContext must have run, and the two arguments are not read.
 */
package com.huawei.hianalytics.ha.config;

import com.huawei.hianalytics.ha.api.ApiGlobal;
import com.huawei.hianalytics.ha.model.AppInfo;

public class AppInfoBuilder {
    public static AppInfo build(String serviceId, String serviceTag) {
        ApiGlobal global = ApiGlobal.getInstance();
        return new AppInfo(global.getContext().getPackageName(), global.getAppVersion(),
                global.getChannel(), global.getStartAction());
    }
}
