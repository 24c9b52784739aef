/*
 * Request with public string fields for a delivery price lookup, all null until assigned.
 */
package com.garsavel.merchantassistant.net.request;

public class ItemDeliveryPriceReq extends RowBaseReq {

    public String BranchId;
    public String DBranchId;
    public String ItemId;
    public String RowVersion;
}
