/*
 * Holds the result of one request as six independent fields: a boolean Data result, a Success
 * flag, a Message, a StatusNo code, a RecordCount and ExtInfo text. Each field has a plain getter
 * and setter, with no checks or links between fields. The two booleans and the int read as false
 * and 0 until set, and toString prints every field, quoting the three text values.
 */
package com.garsavel.merchantassistant.net.response;

/**
 * <p>
 * 小区微盟退货退款
 */
public class RefundXQWMOrderResp {

    /**
     * Data and Success are separate flags, read through isData and isSuccess; neither is derived
     * from the other.
     */
    private boolean Data;
    private boolean Success;
    private String Message;
    private String StatusNo;
    private int RecordCount;
    private String ExtInfo;

    public String getExtInfo() {
        return ExtInfo;
    }

    public String getMessage() {
        return Message;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public String getStatusNo() {
        return StatusNo;
    }

    public boolean isData() {
        return Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public void setExtInfo(String extInfo) {
        ExtInfo = extInfo;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public void setStatusNo(String statusNo) {
        StatusNo = statusNo;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    @Override
    public String toString() {
        return "RefundXQWMOrderResp{" +
                "Data=" + Data +
                ", Success=" + Success +
                ", Message='" + Message + '\'' +
                ", StatusNo='" + StatusNo + '\'' +
                ", RecordCount=" + RecordCount +
                ", ExtInfo='" + ExtInfo + '\'' +
                '}';
    }
}
