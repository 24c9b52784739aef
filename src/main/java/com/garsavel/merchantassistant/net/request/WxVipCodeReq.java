/*
 * Holds a code string, a customer id and a flag for whether a dynamic code expires, as plain
 * fields with getters and setters; no method checks or transforms the values it stores.
 */
package com.garsavel.merchantassistant.net.request;

public class WxVipCodeReq {

    private String code;
    private String CustId;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    private boolean is_expire_dynamic_code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getIs_expire_dynamic_code() {
        return is_expire_dynamic_code;
    }

    public void setIs_expire_dynamic_code(boolean is_expire_dynamic_code) {
        this.is_expire_dynamic_code = is_expire_dynamic_code;
    }
}
