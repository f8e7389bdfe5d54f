/*
 * Every setter must run before toJson, since it calls toJson on each part and walks the event list
 * without null checks. The output has the keys "uploadid", "header", "device", "eventheader",
 * "app" and "events", the last an array of the events' JSON in list order. The upload id is fixed
 * at construction.
 */
package com.huawei.hianalytics.ha.common.data.model;

import com.huawei.hianalytics.ha.model.AppInfo;
import com.huawei.hianalytics.ha.model.EventHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

// One upload's body.
public class UploadData {
    private final String uploadId;
    private BaseReportHeader reportHeader;
    private BaseDeviceInfo deviceInfo;
    private EventHeader eventHeader;
    private AppInfo appInfo;
    private List<Event> events;

    public UploadData(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setReportHeader(BaseReportHeader reportHeader) {
        this.reportHeader = reportHeader;
    }

    public void setDeviceInfo(BaseDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEventHeader(EventHeader eventHeader) {
        this.eventHeader = eventHeader;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray eventsJson = new JSONArray();
        for (Event event : events) {
            // Each event's own object goes into the array, not a copy.
            eventsJson.put(event.toJson());
        }
        JSONObject json = new JSONObject();
        json.put("uploadid", uploadId);
        json.put("header", reportHeader.toJson());
        json.put("device", deviceInfo.toJson());
        json.put("eventheader", eventHeader.toJson());
        json.put("app", appInfo.toJson());
        json.put("events", eventsJson);
        return json;
    }
}
