/*
 * Unchecked exception that keeps the whole HttpResultExtInfo, so handlers can inspect its fields
 * after the throw.
 */
package com.garsavel.merchantassistant.net.exception;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.net.httpResult.HttpResultExtInfo;

public class CodeException2 extends RuntimeException{
    private static final long serialVersionUID = 7971087227333554819L;
    private final HttpResultExtInfo httpResult;

    public CodeException2(HttpResultExtInfo httpResult) {
        // A blank Message also yields the fixed "httpResult is null" text, even when the result
        // exists.
        super(null != httpResult && CommonUtils.isNotBlank(httpResult.getMessage()) ? httpResult.getMessage(): "httpResult is null");
        this.httpResult= httpResult;
    }

    public HttpResultExtInfo getHttpResult() {
        return httpResult;
    }
}
