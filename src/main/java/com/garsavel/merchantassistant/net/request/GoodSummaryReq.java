/*
 * Mutable filter for a goods summary query: a date range, branch, supplier and item. Each value is
 * a string reachable both as a public field and through its getter and setter, and both routes
 * read and write the same storage. Nothing here validates formats or checks that BeginDate comes
 * before EndDate.
 */
package com.garsavel.merchantassistant.net.request;

import java.io.Serializable;

public class GoodSummaryReq extends RowBaseReq implements Serializable {

    /**
     * BeginDate : 开始日期
     * EndDate : 结束日期
     * BranchId : 机构ID
     * SupId : 供应商ID
     * ItemId : 商品ID
     */
    private static final long serialVersionUID = 25L;
    public String BeginDate;
    public String EndDate;
    public String BranchId;
    /**
     * A separate branch value from BranchId, so both can be set at once. It does not appear in the
     * field list above.
     */
    public String BranchIdLogin;
    public String SupId;
    public String ItemId;
    /**
     * An item sub number kept apart from ItemId. It is also absent from the field list above.
     */
    public String ItemSubNo;

    public String getBeginDate() {
        return BeginDate;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getBranchIdLogin() {
        return BranchIdLogin;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    public String getSupId() {
        return SupId;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBranchIdLogin(String branchIdLogin) {
        BranchIdLogin = branchIdLogin;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemSubNo(String itemSubNo) {
        ItemSubNo = itemSubNo;
    }

    public void setSupId(String supId) {
        SupId = supId;
    }
}
