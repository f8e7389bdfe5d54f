/*
 * Holds the init settings for the analytics instance. The app id and channel come from a nested
 * builder, while the collection URL and the A/B test config are fixed at construction. The builder
 * only stores and checks values. build runs the constructor, which reads device locale properties
 * to choose the collection URL.
 */
package com.huawei.hms.analytics;

import android.text.TextUtils;

import com.huawei.hianalytics.ha.abtest.config.ABConfig;
import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hianalytics.ha.deviceid.processor.SystemPropertyReader;

public class HiAnalyticsInitConfig {
    private static final String TAG = "HiAnalyticsInitConfig";
    private static final String BI_SERVER_URL = "https://collector.example:6447";
    private static final String BI_SERVER_URL_TEST = "https://collector-test.example:6447";
    private static final String AB_SERVER_URL = "https://abtest.example/api/gateway/ab/api/service/shunting/hasdk/api/v1/getuserparameters";
    private String url;
    private String appID;
    private String channel;
    private ABConfig abConfig;

    private HiAnalyticsInitConfig(Builder builder) {
        appID = builder.appID;
        channel = builder.channel;
        String locale = SystemPropertyReader.get("ro.product.locale", "");
        String region = SystemPropertyReader.get("ro.product.locale.region", "");

        // Collection URL is only set for devices whose locale or region is CN
        if ((locale.contains("CN") || region.equals("CN"))) {
            // Example: locale "zh-CN" contains "CN" and selects this URL; locale "en-US" with
            // region "US" gets "" instead.
            url = BI_SERVER_URL;
        } else {
            url = "";
            HiLog.info(TAG, "Locale is another country.");
        }
        // Set regardless of locale, unlike the collection URL.
        abConfig = new ABConfig();
        abConfig.setUrl(AB_SERVER_URL);
    }

    public String getChannel() {
        return channel;
    }


    public String getAppID() {
        return appID;
    }


    public String getCollectURL() {
        return url;
    }

    public ABConfig getAbConfig() {
        return abConfig;
    }

    /**
     * Each build call creates a new config, so the device properties are read again every time.
     */
    public static final class Builder {
        private String channel;
        private String appID;

        public Builder setChannel(String channel) {
            HiLog.info(TAG, "setChannel() is executed.");
            // A null, empty or over-256-character channel is stored as ""; for example, 257
            // characters fails and exactly 256 passes.
            if (TextUtils.isEmpty(channel) || channel.length() > 256) {
                HiLog.info(TAG, " setABSecretKey : channel check failed");
                channel = "";
            }

            this.channel = channel;
            return this;
        }

        public Builder setAppId(String appID) {
            HiLog.info(TAG, "setAppId() is executed.");
            // No check is made on the app id; null stays null.
            this.appID = appID;
            return this;
        }


        public HiAnalyticsInitConfig build() {
            return new HiAnalyticsInitConfig(this);
        }

    }


}
