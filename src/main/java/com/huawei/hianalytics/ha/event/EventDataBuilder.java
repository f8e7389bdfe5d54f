/*
 * Assembles one UploadData payload from a list of events. It holds a report header, device info,
 * an event header and app info, all built from the same serviceId and hianalytics arguments, plus
 * the events list itself. buildUploadData refreshes RequestInfo first, so the upload id and app id
 * it reads come after that refresh. Device ids come from DeviceIdManager and may be empty if the
 * OAID service or the ODID request has not finished.
 */
package com.huawei.hianalytics.ha.event;

import com.huawei.hianalytics.ha.api.ApiGlobal;
import com.huawei.hianalytics.ha.common.builder.BaseDataBuilder;
import com.huawei.hianalytics.ha.common.builder.RequestInfo;
import com.huawei.hianalytics.ha.common.data.config.ConfigManager;
import com.huawei.hianalytics.ha.common.data.config.DeviceConfig;
import com.huawei.hianalytics.ha.common.data.model.Event;
import com.huawei.hianalytics.ha.common.data.model.UploadData;
import com.huawei.hianalytics.ha.common.log.HiLog;
import com.huawei.hianalytics.ha.common.util.DeviceConfigFactory;
import com.huawei.hianalytics.ha.config.AppInfoBuilder;
import com.huawei.hianalytics.ha.deviceid.processor.DeviceIdHelper;
import com.huawei.hianalytics.ha.deviceid.processor.DeviceIdManager;
import com.huawei.hianalytics.ha.model.DeviceInfo;
import com.huawei.hianalytics.ha.model.EventHeader;
import com.huawei.hianalytics.ha.model.ReportHeader;

import java.util.List;

public class EventDataBuilder extends BaseDataBuilder {

    public static UploadData buildUploadData(List<Event> eventsList,
            String serviceId,String hianalytics,String taskId,String location) {
        HiLog.info("HiAnalytics/event", "generate UploadData");
        RequestInfo.getInstance().refresh();
        UploadData uploadData = new UploadData(RequestInfo.getInstance().getUploadId());
        // taskId arrives in buildAppData as its content argument; note that the helpers take
        // serviceId and hianalytics in differing orders.
        uploadData.setReportHeader(buildAppData(RequestInfo.getInstance().getAppId(), serviceId,hianalytics,taskId));
        uploadData.setDeviceInfo(buildDeviceData(serviceId,hianalytics));
        uploadData.setEventHeader(buildHeaderData(hianalytics,serviceId,location));
        uploadData.setAppInfo(AppInfoBuilder.build(serviceId,hianalytics));
        uploadData.setEvents(eventsList);
        return uploadData;
    }

    protected static EventHeader buildHeaderData(String hianalytics,String serviceId,String location) {
        EventHeader headerData = BaseDataBuilder.createHeaderData(hianalytics,serviceId,location);
        DeviceConfig httpDevice = ConfigManager.getInstance().getDeviceConfig();
        // With no cached device config, one is built from the global context for this header only;
        // it is not stored back into ConfigManager.
        if (httpDevice == null) {
            httpDevice = DeviceConfigFactory.create(ApiGlobal.getInstance().getContext());
        }
        headerData.setDeviceConfig(httpDevice);
        return headerData;
    }

    protected static DeviceInfo buildDeviceData(String serviceId,String hianalytics) {
        DeviceInfo deviceData = BaseDataBuilder.createDeviceData(serviceId,hianalytics);
        deviceData.setAndroidId(DeviceIdHelper.getAndroidId(ApiGlobal.getInstance().getContext()));
        deviceData.setUserId(ApiGlobal.getInstance().getUserId());
        // The ODID comes back as an empty string rather than null when none is stored, while the
        // OAID is whatever OaidClient has cached so far.
        deviceData.setOdid(DeviceIdManager.getInstance().getOdid(serviceId,hianalytics));
        deviceData.setOaid(DeviceIdManager.getInstance().getOaid(serviceId,hianalytics));
        return deviceData;
    }

    protected static ReportHeader buildAppData(String app,String serviceId,String hianalytics,String content) {
        return BaseDataBuilder.createAppData(app,serviceId,hianalytics,content);
    }
}
