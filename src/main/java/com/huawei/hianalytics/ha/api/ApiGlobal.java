/*
 * Single process-wide store of the context, app id, channel, user id and start action, which
 * builders read when assembling uploads. setContext must run first, because getAppVersion and
 * AppInfoBuilder read through the context. Comparing getLastVersion with getAppVersion tells
 * whether the version changed since the previous start, for example "1.0" stored and "1.1" now.
 */
package com.huawei.hianalytics.ha.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Process-wide settings shared by every instance.
 */
public class ApiGlobal {
    private static final ApiGlobal INSTANCE = new ApiGlobal();
    private Context context;
    private String appId;
    private String channel;
    private String userId;
    private String startAction;
    /**
     * Empty until setContext reads the stored value.
     */
    private String lastVersion = "";

    public static ApiGlobal getInstance() {
        return INSTANCE;
    }

    /**
     * Also reads the app version stored by the previous start ("" on a fresh install) and stores
     * the current one.
     */
    public void setContext(Context context) {
        this.context = context;
        SharedPreferences preferences = context.getSharedPreferences("global_v2", Context.MODE_PRIVATE);
        lastVersion = preferences.getString("appVersion", "");
        // commit writes synchronously, so the new version is on disk before setContext returns. A
        // second call in the same process then reads back the current version as the last one.
        preferences.edit().putString("appVersion", getAppVersion()).commit();
    }

    public Context getContext() {
        return context;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    // The package's versionName, "" if it has none.
    public String getAppVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartAction() {
        return startAction;
    }

    public void setStartAction(String startAction) {
        this.startAction = startAction;
    }
}
