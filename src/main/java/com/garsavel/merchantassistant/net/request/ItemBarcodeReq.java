package com.garsavel.merchantassistant.net.request;

/**
 * Public fields only, with no accessors; each starts null.
 */
public class ItemBarcodeReq extends RowBaseReq {

    /**
     * UnitNo : 单位
     * ItemId : 商品虚编码
     * BranchNo : 机构号
     * RowVersion : 行标识
     * CustomerId : 客户ID
     */

    public String UnitNo;
    public String ItemId;
    public String BranchNo;
    public String RowVersion;
    public String CustomerId;
}
