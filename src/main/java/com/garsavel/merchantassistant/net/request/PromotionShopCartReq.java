/*
 * Carries search, paging and category filters for a shopping-cart item query. An instance
 * initializer seeds the zero-stock flag and the sort order from CartPrefs.INSTANCE when the object
 * is created, and the setters can then override those defaults. Every other field starts null, or
 * 0 for the two int paging fields.
 */
package com.garsavel.merchantassistant.net.request;

import app.config.CartPrefs;

/**
 * 购物车商品查询请求参数
 */
public class PromotionShopCartReq extends RowBaseReq {
    private String BillType;// 单据类型
    private String BranchId;// 分店ID
    private String ItemClsFlag;
    private String ItemClsNos;
    private String ItemDeptNos;
    private String Itemcls;
    private String OperId;// 操作员ID
    /**
     * Primitive ints, so an unset page index or page size reads as 0 rather than null.
     */
    private int PageIndex;
    private int PageSize;
    private String SeacharData;// 搜索数据
    private String ShopCartReq;// 购物车数据
    private String ShowZeroStockItem; //是否显示零库存的商品
    private String ItemOrderType;

    public String getBillType() {
        return BillType;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getItemClsFlag() {
        return ItemClsFlag;
    }

    public String getItemClsNos() {
        return ItemClsNos;
    }

    public String getItemDeptNos() {
        return ItemDeptNos;
    }

    public String getItemOrderType() {
        return ItemOrderType;
    }

    public String getItemcls() {
        return Itemcls;
    }

    public String getOperId() {
        return OperId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSeacharData() {
        return SeacharData;
    }

    public String getShopCartReq() {
        return ShopCartReq;
    }

    public String getShowZeroStockItem() {
        return ShowZeroStockItem;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setItemClsFlag(String itemClsFlag) {
        ItemClsFlag = itemClsFlag;
    }

    public void setItemClsNos(String itemClsNos) {
        ItemClsNos = itemClsNos;
    }

    public void setItemDeptNos(String itemDeptNos) {
        ItemDeptNos = itemDeptNos;
    }

    public void setItemOrderType(String itemOrderType) {
        ItemOrderType = itemOrderType;
    }

    public void setItemcls(String itemcls) {
        Itemcls = itemcls;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSeacharData(String seacharData) {
        SeacharData = seacharData;
    }

    public void setShopCartReq(String shopCartReq) {
        ShopCartReq = shopCartReq;
    }

    public void setShowZeroStockItem(String showZeroStockItem) {
        ShowZeroStockItem = showZeroStockItem;
    }

    {
        // Runs during construction, before any setter can be called, even though it sits after the
        // methods. Each new request therefore picks up the preference values current at that
        // moment, and a later change to the preferences does not reach requests already created.
        ShowZeroStockItem = CartPrefs.INSTANCE.getCartFilterZero();
        ItemOrderType = CartPrefs.INSTANCE.getCartSortWay();
    }
}
