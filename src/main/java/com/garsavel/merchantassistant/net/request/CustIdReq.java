/*
 * Carries a single public customer id field, which is null until a caller sets it.
 */
package com.garsavel.merchantassistant.net.request;

public class CustIdReq extends RowBaseReq {
    public String CustId;
}
