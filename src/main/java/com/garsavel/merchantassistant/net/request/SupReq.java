/*
 * Request that adds an operator id and a supplier id to the fields RowBaseReq supplies.
 */
package com.garsavel.merchantassistant.net.request;

public class SupReq extends RowBaseReq {
    public String OperId;
    public String SupId;
}
