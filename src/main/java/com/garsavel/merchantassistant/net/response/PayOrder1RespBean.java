/*
 * Payment-order result with a flow number, member number, two points fields, a return code, a
 * message and an upload flag. The six string fields start as empty strings rather than null. Only
 * the two points getters replace a missing value with a default.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

public class PayOrder1RespBean {

    private String FlowNo = "";
    private String VipNo = "";
    private String NewJf = "";
    private String TotalJf = "";
    private String Ret = "";
    private String Msg = "";
    /**
     * Unlike the fields above, this has no initial value, so getUp_flag returns null until it is
     * set.
     */
    private String up_flag;

    public String getFlowNo() {
        return FlowNo;
    }

    public String getMsg() {
        return Msg;
    }

    public String getNewJf() {
        // TextUtils.isEmpty is true for both null and an empty string, so a missing or blank value
        // reads as "0". A value such as "12" is returned unchanged.
        if (TextUtils.isEmpty(NewJf)) {
            return "0";
        }
        return NewJf;
    }

    public String getRet() {
        return Ret;
    }

    public String getTotalJf() {
        if (TextUtils.isEmpty(TotalJf)) {
            return "0";
        }
        return TotalJf;
    }

    public String getUp_flag() {
        return up_flag;
    }

    public String getVipNo() {
        return VipNo;
    }

    public void setFlowNo(String flowNo) {
        FlowNo = flowNo;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setNewJf(String newJf) {
        NewJf = newJf;
    }

    public void setRet(String ret) {
        Ret = ret;
    }

    public void setTotalJf(String totalJf) {
        TotalJf = totalJf;
    }

    public void setUp_flag(String up_flag) {
        this.up_flag = up_flag;
    }

    public void setVipNo(String vipNo) {
        VipNo = vipNo;
    }
}
