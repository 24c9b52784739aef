/*
 * Extends BranchInfo with three string flags, each with a getter and setter; isDisabled reads only
 * DisabledStatus.
 */
package com.garsavel.merchantassistant.net.response;

import com.garsavel.merchantassistant.db.bean.BranchInfo;

public class GetPurchaseOrderBranchListResponse extends BranchInfo {
    private static final long serialVersionUID = 1L;
    private String DisabledStatus;
    private String CustFlag;

    public String getCustFlag() {
        return CustFlag;
    }

    public void setCustFlag(String custFlag) {
        CustFlag = custFlag;
    }

    private String ReceiveStatus;

    public String getReceiveStatus() {
        return ReceiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        ReceiveStatus = receiveStatus;
    }

    public String getDisabledStatus() {
        return DisabledStatus;
    }

    public void setDisabledStatus(String disabledStatus) {
        DisabledStatus = disabledStatus;
    }

    public boolean isDisabled() {
        // Only the exact string "1" means disabled, so null, "0" or " 1" give false, and the
        // literal receiver avoids a NullPointerException.
        return "1".equals(DisabledStatus);
    }
}
