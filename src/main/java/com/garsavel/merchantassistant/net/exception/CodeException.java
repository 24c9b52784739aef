/*
 * Unchecked exception carrying a message taken from a failed HttpResult or passed in directly.
 */
package com.garsavel.merchantassistant.net.exception;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

public class CodeException extends RuntimeException{
    private static final long serialVersionUID = 7971087227333554819L;

    public CodeException(HttpResult httpResult) {
        // A null result gives the fixed text, and a non-blank getMessage wins; otherwise ExtInfo
        // is used, even when it is null.
        super(null == httpResult ? "httpResult is null" : (CommonUtils.isNotBlank(httpResult.getMessage()) ? httpResult.getMessage() : httpResult.getExtInfo()));
    }
    public CodeException(String errorMsg) {
        super(CommonUtils.isNotBlank(errorMsg) ? errorMsg : "httpResult is null");
    }

    public String getErrorMessage() {
        return this.getMessage();
    }

}
