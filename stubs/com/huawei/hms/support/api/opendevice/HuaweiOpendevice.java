/*
 * Stand-in for the open-device client library's ODID API: it answers status 0 with an id derived
 * from the package name.
 */
package com.huawei.hms.support.api.opendevice;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HuaweiOpendevice {
    public static final Object OPEN_DEVICE_API = new Object();

    public static class HuaweiOpendeviceApi {
        // What the next answers carry; a test may set them. A null id is derived from the package name.
        public static int statusCode = 0;
        public static String id = null;

        public static PendingResult<OdidResult> getOdid(HuaweiApiClient client) {
            String odid = id != null ? id : UUID.nameUUIDFromBytes(
                    client.getContext().getPackageName().getBytes(StandardCharsets.UTF_8)).toString();
            OdidResult result = new OdidResult(new Status(statusCode), odid);
            return callback -> callback.onResult(result);
        }
    }
}
