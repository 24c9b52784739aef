/*
 * Holds a branch number and a wave number, both given to the constructor and replaceable later
 * through setters.
 */
package com.garsavel.merchantassistant.net.request;

public class GetFreashPrBillStatusReq extends RowBaseReq {
    /**
     * Needs both values at creation; null is accepted and stored as it is.
     */
    public GetFreashPrBillStatusReq(String branchNo, String waveNo) {
        BranchNo = branchNo;
        WaveNo = waveNo;
    }

    private String BranchNo;
    private String WaveNo;

    public String getBranchNo() {
        return BranchNo;
    }

    public String getWaveNo() {
        return WaveNo;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setWaveNo(String waveNo) {
        WaveNo = waveNo;
    }
}
