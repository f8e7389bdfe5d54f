/*
 * Holds the AB test URL, which is null until setUrl runs.
 */
package com.huawei.hianalytics.ha.abtest.config;

public class ABConfig {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
