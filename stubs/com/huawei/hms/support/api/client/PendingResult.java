// Stand-in for the open-device client library's pending result: it answers as soon as a callback is set.
package com.huawei.hms.support.api.client;

public interface PendingResult<R> {
    void setResultCallback(ResultCallback<R> callback);
}
