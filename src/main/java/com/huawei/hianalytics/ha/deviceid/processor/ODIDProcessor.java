/*
 * Fetches the ODID through an API client and stores it in the shared id config. connect builds and
 * connects the client, requestOdid asks for the id once the client is connected, and
 * OdidResultCallback saves a non-empty id, notifies DeviceIdObserver, then disconnects. The client
 * lives in the inherited apiClient field, shared by every method here, and this object serves as
 * its connection and failure listener.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.common.data.config.ConfigManager;
import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hianalytics.ha.core.DeviceIdObserver;
import com.huawei.hianalytics.ha.deviceid.activity.BaseActivity;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.opendevice.HuaweiOpendevice;
import com.huawei.hms.support.api.opendevice.OdidResult;

public class ODIDProcessor extends BaseActivity {

    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static ODIDProcessor instance = new ODIDProcessor();

    public static ODIDProcessor getInstance() {
        return instance;
    }

    /**
     * Builds a new client on every call, disconnecting any earlier one.
     */
    public void connect(Context context) {
        disconnect();
        apiClient = new HuaweiApiClient.Builder(context).addApi(HuaweiOpendevice.OPEN_DEVICE_API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        apiClient.connect(this);

    }

    public void disconnect() {
        HiLog.info("BaseActivity", "disConnectClint");
        // Disconnecting leaves apiClient set, so a later requestOdid sees a non-null but
        // unconnected client and reconnects it.
        if (apiClient != null) {
            apiClient.disconnect();
        }

    }

    public void requestOdid() {
        if (apiClient == null) {
            return;
        }

        // When the client is not connected, this starts a connection and returns without asking
        // for the id; the ODID is only requested on a later requestOdid call.
        if (!apiClient.isConnected()) {
            HiLog.info("BaseActivity", "Login failed！Reason: Huaweiapiclient not connected！");
            apiClient.connect(this);
            return;
        }

        HuaweiOpendevice.HuaweiOpendeviceApi.getOdid(apiClient).setResultCallback(new OdidResultCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 is forwarded to handleResolveResult; any other code goes to the
        // superclass alone.
        if (requestCode == 1000) {
            handleResolveResult(resultCode, data);
        }

    }

    private class OdidResultCallback implements ResultCallback<OdidResult> {
        @Override
        public void onResult(OdidResult result) {
            if (result == null) {
                HiLog.info("BaseActivity", "OdidResult: Failed to invoke the interface");
                return;
            }
            int statusCode = result.getStatus().getStatusCode();
            // Status code 0 is the only success case; any other code is logged and the stored ODID
            // stays unchanged.
            if (statusCode == 0) {
                HiLog.info("BaseActivity", "get odid success!");

                String oDid = result.getId();
                if (!TextUtils.isEmpty(oDid)) {
                    ConfigManager.getInstance().getIdConfig().setOdid(oDid);
                    // The observer is told only after the id is stored, so listeners reading
                    // ConfigManager see the new value.
                    DeviceIdObserver.getInstance().onOdidUpdated();
                } else {
                    HiLog.info("BaseActivity", "odid is empty");
                }
            } else {
                HiLog.info("BaseActivity", "get odid failed,status code :" + statusCode);
            }
            // Runs after both success and failure, but not when result is null, which returns
            // early and leaves the client connected.
            disconnect();
        }
    }
}
