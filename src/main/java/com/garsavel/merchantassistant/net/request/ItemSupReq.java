package com.garsavel.merchantassistant.net.request;

/**
 * Public fields only. Flag and both row-version fields are strings, and nothing here checks them.
 */
public class ItemSupReq extends RowBaseReq {

    public String SupId; //供应商
    public String BranchNo; // 网点
    public String RowVersion; // 最新行
    public String ItemId; // 商品幻化码
    public String Barcode; // 条形码
    public String Flag; // 是否进行价格显示 标志
    public String RowersionPrice; // 价格最新行

}
