/*
 * Item lookup request that takes an item number and branch number in its constructor. Both can be
 * changed later through setters.
 */
package com.garsavel.merchantassistant.net.request;

public class ItemInfoReq extends RowBaseReq {

    /**
     * ItemNo : 条码
     * BranchNo : 机构ID
     */

    private String ItemNo;
    private String BranchNo;

    /**
     * The only constructor, so both values must be supplied when the object is created. Passing
     * null stores null.
     */
    public ItemInfoReq(String itemNo, String branchNo) {
        ItemNo = itemNo;
        BranchNo = branchNo;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public void setBranchNo(String BranchNo) {
        this.BranchNo = BranchNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }
}
