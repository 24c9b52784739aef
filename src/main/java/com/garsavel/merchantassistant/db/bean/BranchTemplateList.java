/*
 * Holds one row linking a branch number to a template number with a manage flag, plus a Long id
 * that BranchTemplateListDao uses as its auto-increment key.
 */
package com.garsavel.merchantassistant.db.bean;

public class BranchTemplateList extends BaseDBBean {
    /**
     * Null until the row is inserted; the DAO then stores the new row id here.
     */
    private Long id;
    private String BranchNo;
    private String TemplateNo;
    private String ManageFlag;

    public BranchTemplateList(Long id, String branchNo, String templateNo, String manageFlag) {
        this.id = id;
        BranchNo = branchNo;
        TemplateNo = templateNo;
        ManageFlag = manageFlag;
    }

    public BranchTemplateList() {
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public Long getId() {
        return id;
    }

    public String getManageFlag() {
        return ManageFlag;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setManageFlag(String manageFlag) {
        ManageFlag = manageFlag;
    }

    public void setTemplateNo(String templateNo) {
        TemplateNo = templateNo;
    }
}
