// Stand-in for the open-device client library's ODID result.
package com.huawei.hms.support.api.opendevice;

import com.huawei.hms.support.api.client.Status;

public class OdidResult {
    private final Status status;
    private final String id;

    public OdidResult(Status status, String id) {
        this.status = status;
        this.id = id;
    }

    public Status getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
