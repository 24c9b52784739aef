/*
 * Serializable pair of a branch number and a branch name, set together by the only constructor and
 * changeable later through setters.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GetFreashPrBillPsBranchResp implements Serializable {

    private String BranchNo;
    private String BranchName;

    /**
     * There is no no-arg constructor, so any code that creates one must pass both values, either
     * of which may be null.
     */
    public GetFreashPrBillPsBranchResp(String branchNo, String branchName) {
        BranchNo = branchNo;
        BranchName = branchName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public void setBranchName(String BranchName) {
        this.BranchName = BranchName;
    }

    public void setBranchNo(String BranchNo) {
        this.BranchNo = BranchNo;
    }
}
