/*
 * Request with three public strings (item, branch and row version), all null until assigned.
 */
package com.garsavel.merchantassistant.net.request;

public class ItemNoBranchNoRowVersionReq extends RowBaseReq {
    public String ItemNo;
    public String BranchNo;
    public String RowVersion;
}
