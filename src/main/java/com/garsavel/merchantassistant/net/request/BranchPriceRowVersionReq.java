/*
 * Carries branch, item and row-version filters plus a page index for a branch price query;
 * pageIndex defaults to 0.
 */
package com.garsavel.merchantassistant.net.request;

public class BranchPriceRowVersionReq extends RowBaseReq {
    public String RowVersion;

    public String BranchNo;

    public String BranchNod;

    public String ItemNo;

    public String ItemSubno;

    public int pageIndex;

    public String  IsNewApp;

    public String sourceFlag;
}
