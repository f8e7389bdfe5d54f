/*
 * Base for device descriptions that carry the Android id and OAID, both null until set. Each
 * subclass decides how toJson writes them.
 */
package com.huawei.hianalytics.ha.common.data.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDeviceInfo {
    protected String androidId;

    protected String oaid;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public abstract JSONObject toJson() throws JSONException;
}
