/*
 * Generic response envelope whose capitalised public fields take JSON keys of the same names under
 * Gson's default naming. These are also the Success, StatusNo and Message keys that
 * MyGsonConverterFactory rebuilds when a body cannot be decoded. Callers check an instance with
 * succeed, which shows the message as a toast on failure. CodeException builds its text from
 * getMessage and getExtInfo.
 */
package com.garsavel.merchantassistant.net.httpResult;

import android.text.TextUtils;

import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.util.ToastUtils;

import java.io.Serializable;

public class HttpResult<T> implements Serializable
{
    private static final long serialVersionUID = -3108674143699412758L;
    public int code;
    public T Data;
    public boolean Success;
    public String Message;
    public String StatusNo;
    public int RecordCount;
    public String ExtInfo;
    public int subcode;

    /**
     * A null result counts as failure without any toast; the success rule itself is decided by
     * ApiResultUtils.isSucceeded.
     */
    public static boolean succeed(HttpResult httpResult) {
      if (null == httpResult) {
        return false;
      }

      boolean succeeded = ApiResultUtils.isSucceeded(httpResult);

      if (!succeeded) {
        ToastUtils.showToast(httpResult.getMessage());
      }

      return succeeded;
    }



    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubcode() {
      return subcode;
    }

    public void setSubcode(int subcode) {
      this.subcode = subcode;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * A null or empty Message reads as "", so the toast in succeed and CodeException's blank check
     * never receive null.
     */
    public String getMessage() {
        if (TextUtils.isEmpty(Message)) {
            return "";
        }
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

    public String getExtInfo() {
        return ExtInfo;
    }

    public void setExtInfo(String extInfo) {
        ExtInfo = extInfo;
    }

    @Override
  public String toString() {
    return "HttpResult{"
        + "code=" + code
        + ", subcode=" + subcode
        + ", Success=" + Success
        + ", Data=" + Data
        + ", Message='" + Message + '\''
        + ", StatusNo='" + StatusNo + '\''
        + ", RecordCount=" + RecordCount
        + ", ExtInfo='" + ExtInfo + "'}";
    }
}
