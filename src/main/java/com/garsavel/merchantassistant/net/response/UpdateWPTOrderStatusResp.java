/*
 * Wraps a single OnlineStatus value, kept as a string with a getter and setter, so callers work
 * with text codes.
 */
package com.garsavel.merchantassistant.net.response;

public class UpdateWPTOrderStatusResp {


    /**
     * OnlineStatus : 0 售空或者立即发货的时候，0表示正常（可以改价）,1表示锁定中（表示微盟处于发货、退款某一流程中，不能操作）
     */

    private String OnlineStatus;

    public String getOnlineStatus() {
        return OnlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        OnlineStatus = onlineStatus;
    }
}
