/*
 * Persists events in a private SharedPreferences file under keys "tag#type", each holding one JSON
 * array string. Every public method is synchronized on the singleton, so a read-modify-write such
 * as add or remove never interleaves with another. init must run before any other method, as they
 * all use preferences.
 */
package com.huawei.hianalytics.ha.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hianalytics.ha.common.data.model.Event;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored events, a JSON array for each tag and type.
 */
public class ApiStorage {
    private static final ApiStorage INSTANCE = new ApiStorage();
    private SharedPreferences preferences;

    public static ApiStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        preferences = context.getSharedPreferences("hianalytics_events", Context.MODE_PRIVATE);
    }

    public synchronized void add(String tag, int type, Event event) {
        JSONArray events = read(tag, type);
        events.put(event.toJson());
        // The whole array is rewritten on each add, so the cost grows with the number of stored
        // events.
        preferences.edit().putString(key(tag, type), events.toString()).commit();
    }

    public synchronized List<Event> get(String tag, int type) {
        JSONArray events = read(tag, type);
        List<Event> list = new ArrayList<>();
        for (int i = 0; i < events.length(); i++) {
            // optJSONObject yields null for an element that is not an object.
            list.add(new Event(events.optJSONObject(i)));
        }
        return list;
    }

    // Removes the first count events, the ones read for an upload.
    public synchronized void remove(String tag, int type, int count) {
        JSONArray events = read(tag, type);
        JSONArray rest = new JSONArray();
        // With 5 stored and count 3, indexes 3 and 4 remain. A count at or past the length leaves
        // an empty array, which stays stored under its key.
        for (int i = count; i < events.length(); i++) {
            rest.put(events.opt(i));
        }
        preferences.edit().putString(key(tag, type), rest.toString()).commit();
    }

    public synchronized List<Integer> getTypes(String tag) {
        List<Integer> types = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(tag + "#")) {
                // For tag "ha" and key "ha#3", the text after "ha#" gives type 3. The "#" in the
                // prefix keeps tag "h" from matching "ha#3".
                types.add(Integer.valueOf(key.substring(tag.length() + 1)));
            }
        }
        return types;
    }

    public synchronized void clear(String tag) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int type : getTypes(tag)) {
            editor.remove(key(tag, type));
        }
        // All removals go in one commit, so the tag is cleared at once.
        editor.commit();
    }

    private JSONArray read(String tag, int type) {
        try {
            // A missing key reads as "[]", and unparsable text yields an empty array.
            return new JSONArray(preferences.getString(key(tag, type), "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static String key(String tag, int type) {
        return tag + "#" + type;
    }
}
