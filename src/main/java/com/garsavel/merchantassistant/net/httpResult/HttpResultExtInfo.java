/*
 * Variant of the HttpResult envelope in which Data is a plain String and ExtInfo carries the
 * generic payload T. CodeException2 holds one, so catch blocks can read ExtInfo or StatusNo after
 * a failure, and it takes its message from getMessage.
 */
package com.garsavel.merchantassistant.net.httpResult;

import java.io.Serializable;

public class HttpResultExtInfo<T> implements Serializable
{
    private static final long serialVersionUID = -3108674143699412758L;
    public int code;
    public String Data;
    public boolean Success;
    public String Message;
    public String StatusNo;
    public int RecordCount;
    /**
     * Decoded as T only when the declared type supplies the type argument, since the response
     * converter resolves adapters from the full declared type.
     */
    public T ExtInfo;
    public int subcode;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * Unlike HttpResult.getMessage, this returns Message as stored, so null comes through;
     * CodeException2 checks it for blank before use.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatusNo() {
        return StatusNo;
    }

    public void setStatusNo(String statusNo) {
        StatusNo = statusNo;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public T getExtInfo() {
        return ExtInfo;
    }

    public void setExtInfo(T extInfo) {
        ExtInfo = extInfo;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
        ", subcode=" + subcode +
                ", Success=" + Success +
                ", Data=" + Data +
                ", Message='" + Message + '\'' +
                ", StatusNo='" + StatusNo + '\'' +
                ", RecordCount=" + RecordCount +
                ", ExtInfo='" + ExtInfo + '\'' +
                '}';
    }
}
