/*
 * Holds the parameters of a paged item-list query as a plain mutable bean: callers set branch,
 * category, operator, archive flag, search text and paging through setters, and each getter
 * returns the field exactly as last set, with no checks or defaults beyond Java's own (null for
 * strings, 0 for the two ints).
 */
package com.garsavel.merchantassistant.net.request;

public class GetItemList2Req extends RowBaseReq {

    private String BranchNo;
    private String IsArchives;
    private String ItemClsNo;
    private String OperId;
    /**
     * Left unset, PageIndex and PageSize stay 0; nothing here checks that they are positive or
     * converts between zero- and one-based pages.
     */
    private int PageIndex;
    private int PageSize;
    private String SeacharData;

    public String getBranchNo() {
        return BranchNo;
    }

    public String getIsArchives() {
        return IsArchives;
    }

    public String getItemClsNo() {
        return ItemClsNo;
    }

    public String getOperId() {
        return OperId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSeacharData() {
        return SeacharData;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setIsArchives(String isArchives) {
        IsArchives = isArchives;
    }

    public void setItemClsNo(String itemClsNo) {
        ItemClsNo = itemClsNo;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSeacharData(String seacharData) {
        SeacharData = seacharData;
    }
}
