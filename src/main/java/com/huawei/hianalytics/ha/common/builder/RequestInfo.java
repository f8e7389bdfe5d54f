/*
 * Singleton holding an upload id and an app id, both null until refresh runs. Each refresh draws a
 * new random UUID and re-reads the app id from ApiGlobal, so a later setAppId shows only after the
 * next refresh.
 */
package com.huawei.hianalytics.ha.common.builder;

import com.huawei.hianalytics.ha.api.ApiGlobal;

import java.util.UUID;

public class RequestInfo {
    private static final RequestInfo INSTANCE = new RequestInfo();
    private String uploadId;
    private String appId;

    public static RequestInfo getInstance() {
        return INSTANCE;
    }

    // Takes a new upload id and the current app id.
    public void refresh() {
        uploadId = UUID.randomUUID().toString();
        appId = ApiGlobal.getInstance().getAppId();
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getAppId() {
        return appId;
    }
}
