/*
 * Robolectric tests of how the SDK obtains device identifiers. The ODID comes through
 * ODIDProcessor and the open-device client. The OAID comes from a bound service reached through
 * IOaidService. The tests check four things: the ODID reads back empty before launch; a held ODID
 * survives failed, empty or unconnected answers; lookups that take a context bind the service only
 * after init; and the binder proxy relays calls as transactions.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.a.a.a.IOaidService;
import com.huawei.hianalytics.ha.common.data.config.IdConfig;
import com.huawei.hianalytics.ha.common.data.config.ConfigManager;
import com.huawei.hms.analytics.TestApp;
import com.huawei.hms.support.api.opendevice.HuaweiOpendevice.HuaweiOpendeviceApi;
import com.huawei.hwid.OaidService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    /**
     * The same IdConfig the SDK reads, so setting the ODID here changes what DeviceIdManager
     * returns.
     */
    private final IdConfig ids = ConfigManager.getInstance().getIdConfig();

    @Test
    public void idsComeFromTheDeviceServices() {
        ids.setOdid(null);
        // Before TestApp.launch initialises the SDK, a cleared ODID reads back as an empty string
        // rather than null.
        assertEquals("", DeviceIdManager.getInstance().getOdid(null, null));
        TestApp.launch();
        assertEquals(TestApp.OAID_SERVICE.getOaid(), DeviceIdManager.getInstance().getOaid(null, null));
        // TestApp's service is built with true, and the manager reports that as the string "true".
        assertEquals("true", DeviceIdManager.getInstance().getOaidTrackLimited(null, null));
        assertFalse(DeviceIdManager.getInstance().getOdid(null, null).isEmpty());
    }

    @Test
    public void odidIsKeptUnlessAReconnectedRequestSucceeds() {
        TestApp.launch();
        ODIDProcessor processor = ODIDProcessor.getInstance();
        ids.setOdid("kept");
        // A non-zero status such as 907 fails the request. The next two calls also leave the held
        // ODID alone: one answers with an empty id, the other comes from a fresh processor. The
        // check after the cancelled result confirms this.
        HuaweiOpendeviceApi.statusCode = 907;
        processor.requestOdid();
        HuaweiOpendeviceApi.statusCode = 0;
        HuaweiOpendeviceApi.id = "";
        processor.requestOdid();
        // A null id makes the client answer with the id derived from the package name, so every
        // later successful request yields a non-empty ODID.
        HuaweiOpendeviceApi.id = null;
        new ODIDProcessor().requestOdid();
        processor.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        assertEquals("kept", ids.getOdid());
        // Only RESULT_OK for request code 1000 brings a new ODID. After it, requestOdid on the
        // same processor succeeds and replaces a held value.
        processor.onActivityResult(1000, Activity.RESULT_OK, null);
        assertNotEquals("kept", ids.getOdid());
        ids.setOdid("kept");
        processor.requestOdid();
        assertNotEquals("kept", ids.getOdid());
    }

    @Test
    public void withContextLookupsStartOnlyAfterInit() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceIdManager manager = new DeviceIdManager();
        ids.setOdid("held");
        // Before init, the context lookups return the held ODID and bind no service. After init,
        // one OAID lookup leaves two bound connections and the ODID is replaced.
        assertEquals("held", manager.getOdidWithContext(null, null));
        manager.getOaidWithContext(null, null);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        manager.init(app);
        manager.getOaidWithContext(null, null);
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
        assertNotEquals("held", manager.getOdidWithContext(null, null));
    }

    @Test
    public void proxyReadsTheServiceThroughTransactions() throws RemoteException {
        OaidService service = new OaidService(true);
        // A plain Binder has no local interface attached, so asInterface returns a proxy rather
        // than the service itself; getOaid and isOaidTrackLimited then travel through Parcels into
        // the service's transact.
        IOaidService proxy = IOaidService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        });
        assertFalse(proxy instanceof OaidService);
        assertEquals(service.getOaid(), proxy.getOaid());
        assertTrue(proxy.isOaidTrackLimited());
    }
}
