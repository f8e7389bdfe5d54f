/*
 * Builds an AnalyticsInstance from settings gathered on a nested fluent builder. The setters
 * record the collect URL and channel on a working InstanceConfig, and keep appId and channel in
 * fields. create gives a new instance a config built from that working one. It then pushes the
 * context, appId and channel into the ApiGlobal and ApiStorage singletons. create needs a non-null
 * context from the constructor.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hianalytics.ha.api.AnalyticsInstance;
import com.huawei.hianalytics.ha.api.ApiGlobal;
import com.huawei.hianalytics.ha.api.ApiStorage;
import com.huawei.hianalytics.ha.common.config.instance.InstanceConfig;
import com.huawei.hianalytics.ha.common.log.HiLog;

public class AnalyticsBuilders {

    public static class AnalyticsConfigBuilder {
        /**
         * Working config that the setters change; create marks it enabled before building the
         * instance's own config from it.
         */
        InstanceConfig analyticsConfig;

        Context context;

        String appId;

        String channel;

        /**
         * Keeps the application context rather than the one passed in; a null context stays null,
         * so create later fails.
         */
        public AnalyticsConfigBuilder(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
            analyticsConfig = new InstanceConfig();
        }

        public AnalyticsConfigBuilder setCollectURL(String collectURL) {
            HiLog.info("HianalyticsSDK", "Builder.setCollectURL(String collectURL) is execute.");
            analyticsConfig.setCollectUrl(collectURL);
            return this;
        }

        public AnalyticsConfigBuilder setChannel(String channel) {
            HiLog.info("HianalyticsSDK", "Builder.setChannel(String channel) is execute.");
            analyticsConfig.setChannel(channel);
            // Kept in a field as well because create passes the channel to ApiGlobal, not only to
            // the config.
            this.channel = channel;
            return this;
        }

        public AnalyticsConfigBuilder setAppId(String appId) {
            HiLog.info("HianalyticsSDK", "Builder.setAppID is execute");
            // Not put on the config; if this is never called, create passes null to ApiGlobal.
            this.appId = appId;
            return this;
        }

        public AnalyticsInstance create(String tag) {
            // Returns null without building anything when the constructor received a null context.
            if (context == null) {
                HiLog.error("HianalyticsSDK", "analyticsConf create(): context is null,create failed!");
                return null;
            }
            HiLog.info("HianalyticsSDK", "Builder.create() is execute.");
            AnalyticsInstance instance = new AnalyticsInstance(tag);
            analyticsConfig.setEnabled(true);
            instance.setConfig(new InstanceConfig(analyticsConfig));
            // Each create call sets these process-wide values again from this builder.
            ApiGlobal.getInstance().setContext(context);
            ApiStorage.getInstance().init(context);
            ApiGlobal.getInstance().setAppId(appId);
            ApiGlobal.getInstance().setChannel(channel);
            return instance;
        }
    }
}
