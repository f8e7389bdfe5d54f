/*
 * Builds an event header as JSON, starting from the device configuration's own JSON and then
 * adding the type, serviceid and location keys; setDeviceConfig must be called before toJson.
 */
package com.huawei.hianalytics.ha.model;

import com.huawei.hianalytics.ha.common.data.config.DeviceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class EventHeader {
    private final String type;

    private final String serviceId;

    private final String location;

    private DeviceConfig deviceConfig;

    public EventHeader(String type, String serviceId, String location) {
        this.type = type;
        this.serviceId = serviceId;
        this.location = location;
    }

    public void setDeviceConfig(DeviceConfig deviceConfig) {
        this.deviceConfig = deviceConfig;
    }

    public JSONObject toJson() throws JSONException {
        // With no device config set this throws NullPointerException; the three header keys are
        // written after the device fields, so they replace any device key of the same name.
        JSONObject json = deviceConfig.toJson();
        json.put("type", type);
        json.put("serviceid", serviceId);
        json.put("location", location);
        return json;
    }
}
