/*
 * Immutable request for pre-check lists during stock taking: the constructor takes seven strings
 * and stores each in a final field, with no getters or setters.
 */
package com.garsavel.merchantassistant.net.request;

public class GetPreCheckListsWhenStockTakingReq extends RowBaseReq {
    /**
     * Parameter order matters because all seven are strings; swapping two arguments compiles but
     * stores values in the wrong fields.
     */
    public GetPreCheckListsWhenStockTakingReq(String operId,
            String branchNo, String PCSheetNo,
            String PCSheetId, String reCheck, String itemDeptNo,
            String checkInputNo) {
        this.OperId = operId;
        this.BranchNo = branchNo;
        this.PCSheetNo = PCSheetNo;
        this.PCSheetId = PCSheetId;
        this.ReCheck = reCheck;
        this.ItemDeptno = itemDeptNo;
        this.CheckInputNo = checkInputNo;
    }

    private final String OperId;
    private final String BranchNo;
    private final String PCSheetNo;
    private final String PCSheetId;
    private final String ReCheck;
    private final String ItemDeptno;
    private final String CheckInputNo;
}
