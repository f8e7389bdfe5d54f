/*
 * Fixed description of the device's manufacturer, model and OS version, written by toJson. A null
 * field is left out, since putting a null value into a JSONObject removes the key.
 */
package com.huawei.hianalytics.ha.common.data.config;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfig {
    private final String manufacturer;

    private final String model;

    private final String osVersion;

    public DeviceConfig(String manufacturer, String model, String osVersion) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("manufacturer", manufacturer);
        json.put("model", model);
        json.put("os_version", osVersion);
        return json;
    }
}
