package com.huawei.hianalytics.ha.common.data.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for report headers holding service, app and request ids, a timestamp and a cipher, with
 * subclasses choosing the JSON layout. The cipher has no setter here, so only subclasses can fill
 * it, and the timestamp is 0 until set.
 */
public abstract class BaseReportHeader {
    protected String serviceId;

    protected String appId;

    protected String cipher;

    protected long timestamp;

    protected String serviceTag;

    protected String requestId;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public abstract JSONObject toJson() throws JSONException;
}
