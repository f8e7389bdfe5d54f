/*
 * Builds an event's JSON once, with its id, time, session, bundle properties and user properties,
 * and keeps that object. Stored events are rebuilt from it through the JSON constructor.
 */
package com.huawei.hianalytics.ha.common.data.model;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class Event {
    private final JSONObject json;

    /**
     * Keeps the bundle's values and a copy of the user properties.
     */
    public Event(String eventId, long time, String sessionId, Bundle bundle, Map<String, String> userProperties) {
        json = new JSONObject();
        JSONObject properties = new JSONObject();
        try {
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    properties.put(key, JSONObject.wrap(bundle.get(key)));
                }
            }
            json.put("event", eventId);
            json.put("time", time);
            json.put("session", sessionId);
            json.put("properties", properties);
            json.put("userProperties", new JSONObject(userProperties));
        } catch (JSONException e) {
            // put rejects a non-finite number from the bundle, such as NaN. The rejection surfaces
            // as an unchecked exception, so callers need not declare JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    // Built back from toJson().
    public Event(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        // Returns the held object itself, so changes made through it alter the event.
        return json;
    }
}
