/*
 * Serialises the report header to JSON, with protocol_version and compress_mode always "1" and the
 * other values taken from inherited fields.
 */
package com.huawei.hianalytics.ha.model;

import com.huawei.hianalytics.ha.common.data.model.BaseReportHeader;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHeader extends BaseReportHeader {

    @Override
    public JSONObject toJson() throws JSONException {
        // Any inherited field that is null is left out, since org.json's put removes a key given a
        // null value.
        JSONObject json = new JSONObject();
        json.put("protocol_version", "1");
        json.put("compress_mode", "1");
        json.put("serviceid", this.serviceId);
        json.put("appid", this.appId);
        json.put("chifer", this.cipher);
        json.put("timestamp", this.timestamp);
        json.put("servicetag", this.serviceTag);
        json.put("requestid", this.requestId);
        return json;
    }
}
