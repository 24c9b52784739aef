/*
 * Order detail query with public string fields only and no accessors. Unassigned fields stay null.
 * sheet_no and SheetNo are separate fields, so setting one leaves the other unchanged.
 */
package com.garsavel.merchantassistant.net.request;

public class OrderDetaiReq extends RowBaseReq {

    /**
     * sheet_no
     * BranchNo 用户 所属 机构
     * SheetNo
     * BomNo : 所在wave的uuid
     * BranchIdDb 下单机构
     * SheetType
     */
    public String sheet_no;
    public String BranchNo;
    /**
     * detailId is lowercase, unlike most fields here, and it does not appear in the field list
     * above.
     */
    public String detailId;
    public String SheetNo;
    public String SheetId;
    public String BomNo;
    public String BranchIdDb;
    public String SheetType;
    public String ItemId;
    public String CustId;
    public String CustFlag;
    public String OperId;
    public String SxFlag;
    public String SupNo;
    public String ItemSubNo;
}
