/*
 * Holds one refund order: its amounts, date, reasons and sheet number as Strings, its status as an
 * int, and its item lines as a list of TakewayRefundDetail. Fields are set and read only through
 * plain accessors, and no value is parsed or checked.
 */
package com.garsavel.merchantassistant.db.bean;

import java.util.List;

public class TakeawayRefundOrder {


    /**
     * Amount, Integral and IntegralExchangeAmt are Strings here, unlike the doubles in
     * TakeawayRefundListBean, so any arithmetic needs parsing first.
     */
    private String Amount;

    private String CreateDate;

    private String Integral;

    private String IntegralExchangeAmt;

    private String Reason;

    /**
     * Has no initializer, so getRefundDetails returns null until setRefundDetails is called.
     */
    private List<TakewayRefundDetail> RefundDetails;

    /**
     * The only numeric field; it stays 0 when never set.
     */
    private int RefundStatus;

    private String RejectReason;

    private String SheetNo;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    public String getIntegralExchangeAmt() {
        return IntegralExchangeAmt;
    }

    public void setIntegralExchangeAmt(String integralExchangeAmt) {
        IntegralExchangeAmt = integralExchangeAmt;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public List<TakewayRefundDetail> getRefundDetails() {
        return RefundDetails;
    }

    public void setRefundDetails(List<TakewayRefundDetail> refundDetails) {
        RefundDetails = refundDetails;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getRejectReason() {
        return RejectReason;
    }

    public void setRejectReason(String rejectReason) {
        RejectReason = rejectReason;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }


}
