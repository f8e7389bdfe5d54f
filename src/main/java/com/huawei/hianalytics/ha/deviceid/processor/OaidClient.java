/*
 * Binds to an external OAID service and caches the OAID and its tracking-limit flag when the
 * connection callback runs. Until that callback runs, getOaid returns an empty string and
 * isTrackLimited returns false. The getters only read these cached fields and never contact the
 * service themselves.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.a.a.a.IOaidService;
import com.huawei.hianalytics.ha.common.log.HiLog;

public class OaidClient {

    private static OaidClient instance = new OaidClient();
    private boolean trackLimited;
    private String oaid = "";
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            HiLog.info("OAIDProcessor", "onServiceConnected");
            IOaidService oAidIface = IOaidService.Stub.asInterface(service);
            try {
                if (oAidIface == null) {
                    HiLog.info("OAIDProcessor", "oaidService is null");
                } else {
                    // Both values are read in one try block; if getOaid succeeds but the second
                    // call throws, the new OAID is kept while trackLimited keeps its earlier
                    // value.
                    oaid = oAidIface.getOaid();
                    trackLimited = oAidIface.isOaidTrackLimited();
                }
            } catch (RemoteException | NullPointerException e) {
                HiLog.warn("OAIDProcessor", "get oaid error");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cached values are not cleared here, so the last OAID stays readable after the
            // service goes away.
            HiLog.info("OAIDProcessor", "onServiceDisconnected");

        }

    };

    public void bindService(Context context) {

        // If the bind does not succeed, no callback arrives and the empty defaults remain.
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        // 包名
        intent.setPackage("com.huawei.hwid");
        // 绑定 OAID 开放服务
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

    }

    public static OaidClient getInstance() {
        return instance;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean isTrackLimited() {
        return trackLimited;
    }
}
