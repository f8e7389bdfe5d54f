/*
 * Process-wide singleton that keeps an application Context and routes id requests to
 * DeviceIdFacade. init must run before the context-based lookups, because getOaidWithContext and
 * getOdidWithContext pass the stored context, which stays null until then.
 */
package com.huawei.hianalytics.ha.deviceid.processor;

import android.content.Context;

public class DeviceIdManager {

    private static DeviceIdManager instance;
    private Context context;

    public static DeviceIdManager getInstance() {
        // Locks on the class for every call, so concurrent first calls still create only one
        // instance.
        synchronized (DeviceIdManager.class) {
            if (instance == null) {
                instance = new DeviceIdManager();
            }
            return instance;
        }
    }

    public void init(Context context) {
        // Only the first context is kept and the OAID service is bound once; later init calls do
        // nothing, even with a different context.
        if (this.context == null) {
            this.context = context;
            OaidClient.getInstance().bindService(context);
        }

    }

    public String getOaid(String methodName, String params) {
        return DeviceIdFacade.getOaid(methodName, params);
    }

    public String getOdid(String methodName, String params) {
        return DeviceIdFacade.getOdid(methodName, params);
    }

    public String getOaidTrackLimited(String methodName, String params) {
        return DeviceIdFacade.getOaidTrackLimited(methodName, params);
    }

    public String getOaidWithContext(String methodName, String params) {
        return DeviceIdFacade.queryOaid(context, methodName, params);
    }

    public String getOdidWithContext(String methodName, String params) {
        return DeviceIdFacade.queryOdid(context, methodName, params);
    }
}
