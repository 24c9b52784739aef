/*
 * Response envelope with private fields and getters only, mixing the lower-case errMsg, data,
 * extInfo, code and msg with capitalised StatusNo and IsOk. isSucceed decides success from code
 * alone and shows msg as a toast otherwise.
 */
package com.garsavel.merchantassistant.net.httpResult;

import com.garsavel.merchantassistant.util.ToastUtils;

import java.io.Serializable;

public class HttpResultWeixi<T,EXT> implements Serializable{

    private static final long serialVersionUID = -9058392669562173743L;
    private String errMsg;
    private T data;
    private EXT extInfo;
    private String code;
    private String msg;


    private String StatusNo;
    private boolean IsOk;

    public String getStatusNo() {
        return StatusNo;
    }
    public boolean isOk() {
        return IsOk;
    }
      public String getErrMsg() {
        return errMsg;
    }
    public T getData() {
        return data;
    }
    public EXT getExtInfo() {
        return extInfo;
    }

    public String getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }

    public static boolean isSucceed(HttpResultWeixi httpResult) {
        if (null == httpResult) {
            return false;
        }

        // Success requires code to be exactly "0000", so a null code fails; IsOk and StatusNo are
        // not consulted.
        boolean isSucceed = "0000".equals(httpResult.getCode());



        if (!isSucceed) {
            ToastUtils.showToast(httpResult.getMsg());
        }

        return isSucceed;
    }

}
