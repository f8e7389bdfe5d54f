/*
 * Static helpers that build the header, device and event-header parts of an upload, for subclasses
 * to assemble.
 */
package com.huawei.hianalytics.ha.common.builder;

import com.huawei.hianalytics.ha.model.DeviceInfo;
import com.huawei.hianalytics.ha.model.EventHeader;
import com.huawei.hianalytics.ha.model.ReportHeader;

public class BaseDataBuilder {

    /**
     * Stamped with the current time. The body is not encrypted, so the cipher stays null.
     */
    protected static ReportHeader createAppData(String appId, String serviceId, String serviceTag, String requestId) {
        ReportHeader header = new ReportHeader();
        header.setAppId(appId);
        header.setServiceId(serviceId);
        header.setServiceTag(serviceTag);
        header.setRequestId(requestId);
        header.setTimestamp(System.currentTimeMillis());
        return header;
    }

    /**
     * Both arguments are ignored, and every call returns a new DeviceInfo.
     */
    protected static DeviceInfo createDeviceData(String serviceId, String serviceTag) {
        return new DeviceInfo();
    }

    /**
     * The arguments pass to the EventHeader constructor in the same order.
     */
    protected static EventHeader createHeaderData(String type, String serviceId, String location) {
        return new EventHeader(type, serviceId, location);
    }
}
