/*
 * Runs ExampleActivity against a local HTTPS collector on port 6447 under a CN region, with the
 * OAID service bound. It then waits up to about ten seconds for an upload and prints how many
 * arrived. Nothing is asserted; the test fails only if setup throws.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.huawei.hianalytics.collector.Collector;
import com.huawei.hwid.OaidService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemProperties;

// The host device under Robolectric: a CN device with the OAID service, and the collector on this machine.
// The JDK's TLS serves both ends, with the trust store that the README's command names.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() throws Exception {
        // Set before the activity builds its init config, so that config picks up the CN collect
        // URL.
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        // The constructor throws unless a PKCS12 keystore exists at target/collector.p12 and opens
        // with this password.
        Collector collector = new Collector(6447, "target/collector.p12", "changeit");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
                new ComponentName("com.huawei.hwid", "OaidService"), new OaidService(false));
        // Going to the background reports the stored events.
        Robolectric.buildActivity(ExampleActivity.class).setup().pause().stop();
        // Polls every 100 ms for at most 100 rounds, stopping at the first received body.
        for (int i = 0; i < 100 && collector.bodies.isEmpty(); i++) {
            Thread.sleep(100);
        }
        collector.stop();
        System.out.println("The collector received " + collector.bodies.size() + " upload(s).");
    }
}
