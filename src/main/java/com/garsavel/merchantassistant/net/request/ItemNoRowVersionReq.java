/*
 * Holds the same three public fields as ItemNoBranchNoRowVersionReq, each null until assigned.
 */
package com.garsavel.merchantassistant.net.request;

public class ItemNoRowVersionReq extends RowBaseReq {
    public String ItemNo;
    public String BranchNo;
    public String RowVersion;
}
