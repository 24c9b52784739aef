/*
 * Request for an operator's grants on a branch; unlike its neighbours it does not extend
 * RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request;

public class GetOperGrantRequest {
    private final String OperId;
    private String BranchNo;
    private final String AppVersion;

    /**
     * Operator id comes from UserSession at construction and the app version is a fixed literal;
     * only BranchNo can change later.
     */
    public GetOperGrantRequest(String branchNo) {
        AppVersion="6.2.0";
        OperId= io.reactivex.exceptions.UserSession.getOperId();
        BranchNo=branchNo;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }
}
