/*
 * Holds the app's package, version, channel and start action unchanged after construction, and
 * writes them into a new JSON object under the keys package, version, channel and startaction.
 */
package com.huawei.hianalytics.ha.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    private final String packageName;

    private final String appVersion;

    private final String channel;

    private final String startAction;

    public AppInfo(String packageName, String appVersion, String channel, String startAction) {
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.channel = channel;
        this.startAction = startAction;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null field is left out of the
        // JSON rather than written as null.
        json.put("package", packageName);
        json.put("version", appVersion);
        json.put("channel", channel);
        json.put("startaction", startAction);
        return json;
    }
}
