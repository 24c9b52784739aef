/*
 * Request with public fields for a card payment: cashier, branch, order, card, a double pay amount
 * and an encrypted balance string.
 */
package com.garsavel.merchantassistant.net.request;

public class SyncVipPayReq extends RowBaseReq {
    public String CashierNo;
    public String BranchNo;
    public double PayAmt;
    public String EncryptBalance;
    public String OrderNo;
    public String CardNo;
}
