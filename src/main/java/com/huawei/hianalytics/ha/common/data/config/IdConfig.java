/*
 * The ODID is null until setOdid runs, and ConfigManager keeps the single shared instance.
 */
package com.huawei.hianalytics.ha.common.data.config;

// Device ids held in memory.
public class IdConfig {
    private String odid;

    public String getOdid() {
        return odid;
    }

    public void setOdid(String odid) {
        this.odid = odid;
    }
}
