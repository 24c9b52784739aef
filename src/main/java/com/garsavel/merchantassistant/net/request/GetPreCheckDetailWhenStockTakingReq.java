/*
 * Immutable request naming a sheet number and pre-check sheet number for stock-taking detail, both
 * public final fields set once by the constructor.
 */
package com.garsavel.merchantassistant.net.request;

public class GetPreCheckDetailWhenStockTakingReq extends RowBaseReq {

    public final String SheetNo;
    public final String PCSheetNo;

    public GetPreCheckDetailWhenStockTakingReq(String sheetNo, String PCSheetNo) {
        this.SheetNo = sheetNo;
        this.PCSheetNo = PCSheetNo;
    }
}
