/*
 * Mutable goods lookup request with barcode, branch, category and item keys as strings. Each key
 * can be set through its public field or its setter, since both reach the same storage. Unset keys
 * stay null.
 */
package com.garsavel.merchantassistant.net.request;

public class GoodsInfoReq extends RowBaseReq {

    /**
     * Barcode : 条形码
     * BranchId : 机构ID
     * ItemClsId : 类别ID
     * ItemId : 商品ID
     */

    public String Barcode;
    /**
     * Public like the other keys, so direct writes skip the setters. The setters hold no logic, so
     * the result is the same.
     */
    public String BranchId;
    public String ItemClsId;
    public String ItemId;

    public String getBarcode() {
        return Barcode;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getItemClsId() {
        return ItemClsId;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setItemClsId(String itemClsId) {
        ItemClsId = itemClsId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }
}
