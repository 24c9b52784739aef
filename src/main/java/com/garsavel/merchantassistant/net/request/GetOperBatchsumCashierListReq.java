/*
 * Carries branch id, operator id and a ShowAll flag for a cashier list query; the constructor sets
 * all three, and setters allow changing them afterwards.
 */
package com.garsavel.merchantassistant.net.request;

public class GetOperBatchsumCashierListReq extends RowBaseReq{

    private String BranchId;
    private String OperId;
    private String ShowAll;

    /**
     * ShowAll is kept as the caller's text; nothing here parses it into a boolean.
     */
    public GetOperBatchsumCashierListReq(String branchId, String operId, String showAll) {
        BranchId=branchId;
        OperId=operId;
        ShowAll=showAll;

    }

    public String getBranchId() {
        return BranchId;
    }

    public String getOperId() {
        return OperId;
    }

    public String getShowAll() {
        return ShowAll;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setShowAll(String showAll) {
        ShowAll = showAll;
    }
}
