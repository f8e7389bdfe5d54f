/*
 * Initialises the SDK in onCreate with an app ID and channel, turning logging on first. It sets a
 * user ID and a user property that later events carry, logs a search event with a term and a
 * price, and names the current screen. Nothing is uploaded here; the upload happens when
 * ExampleHost sends the activity to the background.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hianalytics.ha.util.HiAnalyticsTools;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInitConfig;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.type.HAEventType;
import com.huawei.hms.analytics.type.HAParamType;

// An app's activity that uses the SDK's public API.
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before getInstance, so the initialisation messages are logged too.
        HiAnalyticsTools.enableLog();
        HiAnalyticsInstance analytics = HiAnalytics.getInstance(this,
                new HiAnalyticsInitConfig.Builder().setAppId("example-app").setChannel("example-store").build());
        analytics.setUserId("user-42");
        analytics.setUserProperty("favourite_sport", "tennis");
        Bundle bundle = new Bundle();
        bundle.putString(HAParamType.HA_SEARCH_TERM, "tennis shoes");
        bundle.putDouble(HAParamType.HA_PRICE, 59.9);
        analytics.logEvent(HAEventType.HA_SEARCH, bundle);
        analytics.setCurrentScreen(this, "Search", null);
    }
}
