/*
 * Per-instance upload settings. AnalyticsInstance reads the collect URL and keeps events while it
 * is null or empty, and enabled starts false. The copy constructor copies each field, so later
 * setters on the copy leave the source unchanged.
 */
package com.huawei.hianalytics.ha.common.config.instance;

public class InstanceConfig {
    private String collectUrl;
    private String channel;
    private boolean enabled;

    public InstanceConfig() {
    }

    public InstanceConfig(InstanceConfig other) {
        collectUrl = other.collectUrl;
        channel = other.channel;
        enabled = other.enabled;
    }

    public String getCollectUrl() {
        return collectUrl;
    }

    public void setCollectUrl(String collectUrl) {
        this.collectUrl = collectUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
