package com.garsavel.merchantassistant.db.bean;

import com.google.gson.annotations.SerializedName;

public class VipTypeBranchInfo {

    @SerializedName("VipType")
    private String vipType;

    @SerializedName("BranchNo")
    private String branchNo;


    /**
     * Has no SerializedName annotation. This is the DAO's auto-increment row key, and it is null on a
     * new object until an insert writes it back.
     */
    private Long id;

    /**
     * Argument order matches VipTypeBranchInfoDao.readEntity.
     */
    public VipTypeBranchInfo(Long id,String vipType, String branchNo) {
        this.id = id;
        this.vipType = vipType;
        this.branchNo = branchNo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public Long getId() {
        return id;
    }

    public String getVipType() {
        return vipType;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public VipTypeBranchInfo() {
    }
}
