/*
 * Immutable carrier for a print-data request: the constructor fixes the item list, sheet number
 * and branch number, and no getters or setters follow.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

public class GetItemPrintDataReq extends RowBaseReq {
    private final List<DetailBean> Items;
    private final String SheetNo;
    private final String BranchNo;

    public GetItemPrintDataReq(List<DetailBean> items, String sheetNo, String branchNo) {
        // Keeps the caller's list reference, so later edits to that list show up here.
        Items = items;
        SheetNo = sheetNo;
        BranchNo = branchNo;
    }
}
