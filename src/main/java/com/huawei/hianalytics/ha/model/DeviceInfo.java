/*
 * Device identity part of the upload, turned into JSON by toJson under four fixed keys; androidId
 * and oaid are inherited fields.
 */
package com.huawei.hianalytics.ha.model;

import com.huawei.hianalytics.ha.common.data.model.BaseDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo extends BaseDeviceInfo {

    private String odid;

    private String userId;

    public void setOdid(String odid) {
        this.odid = odid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // org.json removes a key whose value is null, so an unset odid or userId is missing from
        // the output rather than present as null.
        JSONObject json = new JSONObject();
        json.put("androidid", this.androidId);
        json.put("oaid", this.oaid);
        json.put("odid", this.odid);
        json.put("userid", this.userId);
        return json;
    }
}
