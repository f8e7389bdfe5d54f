/*
 * Tests of SDK initialisation. The init config's defaults follow the device region and reject
 * over-long channels. Only the first HiAnalytics.getInstance call decides the instance. Logging is
 * switched on through HiAnalyticsTools. AnalyticsConfigBuilder needs a context and writes the app
 * ID and channel into ApiGlobal. Tests reset HiAnalyticsInstance.instance and
 * AnalyticsManager.instance themselves where they need a fresh start.
 */
package com.huawei.hms.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.huawei.hianalytics.ha.api.ApiGlobal;
import com.huawei.hianalytics.ha.util.HiAnalyticsTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void configFollowsRegionAndFirstInitWins() {
        // The region is read when build() runs, so each config keeps its own region. CN gets a
        // collect URL and DE an empty one, while both get the same https AB-config URL.
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        // A 257-character channel is not kept; the config's channel reads back empty.
        HiAnalyticsInitConfig cn = new HiAnalyticsInitConfig.Builder().setChannel("c".repeat(257)).build();
        ShadowSystemProperties.override("ro.product.locale.region", "DE");
        HiAnalyticsInitConfig other = new HiAnalyticsInitConfig.Builder().setChannel("store").build();
        assertEquals("https://collector.example:6447", cn.getCollectURL());
        assertEquals("", other.getCollectURL());
        assertEquals(cn.getAbConfig().getUrl(), other.getAbConfig().getUrl());
        assertTrue(cn.getAbConfig().getUrl().startsWith("https://"));
        assertEquals("", cn.getChannel());

        HiAnalyticsInstance.instance = null;
        AnalyticsManager.instance = new AnalyticsManager();
        HiAnalyticsTools.enableLog();
        // With a null context the instance is created but not initialised, so logEvent only writes
        // "init first." as the tag's second log line. A later call with an activity returns the
        // same instance and leaves the delegate null.
        HiAnalyticsInstance first = HiAnalytics.getInstance(null, other);
        first.logEvent("event", null);
        assertEquals("init first.", ShadowLog.getLogsForTag("HianalyticsSDK").get(1).msg);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(first, HiAnalytics.getInstance(activity, other));
        assertNull(AnalyticsManager.getInstance().getDelegate());
    }

    @Test
    public void enableLogStartsHiLogOutput() {
        // A level above ASSERT lets nothing through. The error that report() logs on the
        // uninitialised manager appears only after enableLog() with its default level.
        HiAnalyticsTools.enableLog(Log.ASSERT + 1);
        AnalyticsManager.instance = new AnalyticsManager();
        AnalyticsManager.getInstance().report();
        assertTrue(ShadowLog.getLogsForTag("HianalyticsSDK").isEmpty());
        HiAnalyticsTools.enableLog();
        AnalyticsManager.getInstance().report();
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("HianalyticsSDK").get(0).type);
    }

    @Test
    public void configBuilderNeedsAContextAndSetsTheGlobals() {
        // Without a context, create returns null rather than a config.
        assertNull(new AnalyticsBuilders.AnalyticsConfigBuilder(null).create("test"));
        new AnalyticsBuilders.AnalyticsConfigBuilder(RuntimeEnvironment.getApplication())
                .setAppId("app-2").setChannel("channel-2").create("test");
        assertEquals("app-2", ApiGlobal.getInstance().getAppId());
        assertEquals("channel-2", ApiGlobal.getInstance().getChannel());
    }
}
