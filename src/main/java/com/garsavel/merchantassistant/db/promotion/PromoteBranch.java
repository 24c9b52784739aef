/*
 * Mutable holder for one PromoteBranch row, a Long id plus SheetNo and BranchId strings, with no
 * checks on any value; PromoteBranchDao builds it through the three-argument constructor and reads
 * or fills it through these accessors.
 */
package com.garsavel.merchantassistant.db.promotion;

public class PromoteBranch {
    private Long id;
    private String SheetNo;
    private String BranchId;

    public PromoteBranch() {
    }

    public PromoteBranch(Long id, String sheetNo, String branchId) {
        this.id = id;
        SheetNo = sheetNo;
        BranchId = branchId;
    }

    public String getBranchId() {
        return BranchId;
    }

    public Long getId() {
        return id;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }
}
