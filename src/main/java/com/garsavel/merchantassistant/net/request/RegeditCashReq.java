/*
 * Carries a device IMEI string alongside the AccessToken inherited from RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request;

public class RegeditCashReq extends RowBaseReq {
    private String IMEI;// 设备唯一标示键

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }
}
