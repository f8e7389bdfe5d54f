/*
 * Abstract activity that drives an API client connection. init calls the subclass's connect, a
 * successful connection triggers requestOdid, and a suspension or failure is only logged.
 * handleResolveResult reconnects with the same client, so subclasses must assign apiClient in
 * connect for a retry to happen.
 */
package com.huawei.hianalytics.ha.deviceid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;

/**
 * Connects an API client and requests the id once it is connected.
 */
public abstract class BaseActivity extends Activity
        implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
    protected HuaweiApiClient apiClient;

    public void init(Activity activity) {
        connect(activity);
    }

    public abstract void connect(Context context);

    public abstract void requestOdid();

    @Override
    public void onConnected() {
        HiLog.info("BaseActivity", "onConnected");
        requestOdid();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        HiLog.warn("BaseActivity", "onConnectionSuspended, cause: " + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        HiLog.warn("BaseActivity", "onConnectionFailed, error code: " + result.getErrorCode());
    }

    // Reconnects once the user has resolved the connection problem.
    protected void handleResolveResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && apiClient != null) {
            // The activity itself is passed as the context for the reconnect.
            apiClient.connect(this);
        } else {
            HiLog.warn("BaseActivity", "resolve failed, result code: " + resultCode);
        }
    }
}
