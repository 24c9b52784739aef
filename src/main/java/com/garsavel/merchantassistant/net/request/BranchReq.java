/*
 * Carries branch, customer, operator, row-version and sheet-type values as public fields; any
 * field left unset stays null.
 */
package com.garsavel.merchantassistant.net.request;

public class BranchReq extends RowBaseReq {
    // 门店编码
    public String BranchNo;

    public String ColumnType;

    public String CustId;

    public String DeliveryFlag;

    //操作人编号
    public String OperId;

    //版本号
    public String RowVersion;

    public String SheetType;

}
