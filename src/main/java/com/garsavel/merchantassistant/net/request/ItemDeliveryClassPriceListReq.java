/*
 * Request with public string fields for listing delivery class prices. All fields are null until
 * assigned directly.
 */
package com.garsavel.merchantassistant.net.request;

public class ItemDeliveryClassPriceListReq extends RowBaseReq {
    public String SysClass;
    public String ItemId;
    public String ClassId;
    public String DClassId;
    public String RowVersion;
}
