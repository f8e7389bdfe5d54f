/*
 * Events take one of two paths. onEvent stamps them with a session id and the current user
 * properties and appends them to ApiStorage under this tag and type, while onStreamEvent posts
 * them straight to the uploader. onReport later reads the stored batch on the UPLOADER thread,
 * posts it and trims exactly that many events on success. ApiStorage.init and setConfig must run
 * before use, since storage and upload both dereference what they set.
 */
package com.huawei.hianalytics.ha.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.c.SessionManager;
import com.huawei.hianalytics.ha.common.config.instance.InstanceConfig;
import com.huawei.hianalytics.ha.common.data.model.Event;
import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hianalytics.ha.event.EventDataBuilder;

import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores the events of one tag and uploads them to the collect URL. Instances are registered by
 * tag, and the last one created under a tag is the one found.
 */
public class AnalyticsInstance {
    private static final String TAG = "AnalyticsInstance";
    /**
     * Keyed by tag, so a new instance with an existing tag replaces the old one in lookups.
     */
    private static final Map<String, AnalyticsInstance> INSTANCES = new ConcurrentHashMap<>();
    // Uploads run one at a time, off the caller's thread.
    static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor();
    private final String tag;
    private InstanceConfig config;
    /**
     * Replaced as a whole by setUserProperties; each event copies whatever map is current when it
     * is built.
     */
    private Map<String, String> userProperties = new HashMap<>();

    public AnalyticsInstance(String tag) {
        this.tag = tag;
        INSTANCES.put(tag, this);
    }

    public static AnalyticsInstance get(String tag) {
        return INSTANCES.get(tag);
    }

    public void setConfig(InstanceConfig config) {
        this.config = config;
    }

    public void onEvent(int type, String eventId, Bundle bundle) {
        ApiStorage.getInstance().add(tag, type, newEvent(eventId, bundle));
    }

    // Uploads this one event at once, without storing it.
    public void onStreamEvent(int type, String eventId, Bundle bundle) {
        List<Event> events = Collections.singletonList(newEvent(eventId, bundle));
        UPLOADER.execute(() -> upload(type, events));
    }

    // Uploads the events stored for type and drops them once the collector has taken them.
    public void onReport(int type) {
        UPLOADER.execute(() -> {
            List<Event> events = ApiStorage.getInstance().get(tag, type);
            // A failed or refused upload leaves the events stored, so the next report sends them
            // again.
            if (!events.isEmpty() && upload(type, events)) {
                // Only the events that were read are dropped. For example, with 5 read and 2 added
                // during the upload, remove of 5 keeps the 2 new ones.
                ApiStorage.getInstance().remove(tag, type, events.size());
            }
        });
    }

    public void onReport() {
        // Types whose key still holds an emptied array are listed too, and the isEmpty check in
        // onReport(int) skips them.
        for (int type : ApiStorage.getInstance().getTypes(tag)) {
            onReport(type);
        }
    }

    public void setUserProperties(int type, Map<String, String> properties) {
        // Copied so that later changes to the caller's map do not reach new events.
        userProperties = new HashMap<>(properties);
    }

    public void clear() {
        ApiStorage.getInstance().clear(tag);
    }

    private Event newEvent(String eventId, Bundle bundle) {
        long time = System.currentTimeMillis();
        // The event time goes to getSessionId, which starts a new session if the gap since the
        // previous event exceeds the timeout.
        return new Event(eventId, time, SessionManager.getInstance().getSessionId(time), bundle, userProperties);
    }

    private boolean upload(int type, List<Event> events) {
        String url = config.getCollectUrl();
        if (TextUtils.isEmpty(url)) {
            HiLog.warn(TAG, "collect url is empty, events are kept.");
            return false;
        }
        try {
            // Each upload gets a fresh random request id.
            byte[] body = EventDataBuilder.buildUploadData(events, tag, String.valueOf(type),
                    UUID.randomUUID().toString(), url).toJson().toString().getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Blocks this uploader thread until the server answers.
            int code = connection.getResponseCode();
            connection.disconnect();
            HiLog.info(TAG, "upload answered " + code);
            // Any other code, such as 204 or 500, counts as failure and keeps the events.
            return code == HttpURLConnection.HTTP_OK;
        } catch (IOException | JSONException e) {
            HiLog.warn(TAG, "upload failed: " + e.getMessage());
            return false;
        }
    }
}
