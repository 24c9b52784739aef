/*
 * Holds one refund record as plain mutable fields: header values such as status, reasons, amounts
 * and sheet numbers, delivery and contact text, and a list of per-item DetailsObj lines. Nothing
 * is computed or checked here, because each getter returns the stored field and each setter
 * overwrites it. toString renders the header first and then the Details list, which prints each
 * DetailsObj through its own toString.
 */
package com.garsavel.merchantassistant.db.bean;

import java.util.ArrayList;
import java.util.List;

public class TakeawayRefundListBean {

    /**
     * RefundStatus is kept as a String here, whereas TakeawayRefundOrder holds its refund status
     * as an int, so values copied between the two need converting.
     */
    private String RefundStatus;
    private String RejectReason;
    private String CreateDate;
    private String Reason;
    /**
     * The three double amounts start at 0.0, so an amount that was never set cannot be told apart
     * from a real zero.
     */
    private double Amount;
    private double Integral;
    private double IntegralExchangeAmt;
    private String SheetNo;
    private String OldSheetNo;
    /**
     * DeliveryMode through Memo start as empty strings, while the earlier String fields start as
     * null. A caller that never sets them reads "" rather than null, unless a setter stores null
     * explicitly.
     */
    private String DeliveryMode = "";
    private String Linkman = "";
    private String ContactTel = "";
    private String Address = "";
    private String DeliveryDate = "";
    private String Memo = "";
    /**
     * Starts as an empty ArrayList so callers can add lines or iterate without a null check, until
     * setDetails replaces it.
     */
    private List<DetailsObj> Details = new ArrayList<>();

    public String getAddress() {
        return Address;
    }

    public double getAmount() {
        return Amount;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public String getDeliveryMode() {
        return DeliveryMode;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<DetailsObj> getDetails() {
        return Details;
    }

    public double getIntegral() {
        return Integral;
    }

    public double getIntegralExchangeAmt() {
        return IntegralExchangeAmt;
    }

    public String getLinkman() {
        return Linkman;
    }

    public String getMemo() {
        return Memo;
    }

    public String getOldSheetNo() {
        return OldSheetNo;
    }

    public String getReason() {
        return Reason;
    }

    public String getRefundStatus() {
        return RefundStatus;
    }

    public String getRejectReason() {
        return RejectReason;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public void setDeliveryMode(String deliveryMode) {
        DeliveryMode = deliveryMode;
    }

    /**
     * Replaces the list reference outright; passing null makes getDetails return null and makes
     * toString print Details=null.
     */
    public void setDetails(List<DetailsObj> details) {
        Details = details;
    }

    public void setIntegral(double integral) {
        Integral = integral;
    }

    public void setIntegralExchangeAmt(double integralExchangeAmt) {
        IntegralExchangeAmt = integralExchangeAmt;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setOldSheetNo(String oldSheetNo) {
        OldSheetNo = oldSheetNo;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setRefundStatus(String refundStatus) {
        RefundStatus = refundStatus;
    }

    public void setRejectReason(String rejectReason) {
        RejectReason = rejectReason;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    /**
     * A null String field prints as the word null inside the quotes, for example
     * RefundStatus='null'. Doubles print in Java's default form, so an Amount of 12.5 shows as
     * Amount=12.5.
     */
    @Override
    public String toString() {
        return "TakeawayRefundListBean{" +
                "RefundStatus='" + RefundStatus + '\'' +
                ", RejectReason='" + RejectReason + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", Reason='" + Reason + '\'' +
                ", Amount=" + Amount +
                ", Integral=" + Integral +
                ", IntegralExchangeAmt=" + IntegralExchangeAmt +
                ", SheetNo='" + SheetNo + '\'' +
                ", OldSheetNo='" + OldSheetNo + '\'' +
                ", DeliveryMode='" + DeliveryMode + '\'' +
                ", Linkman='" + Linkman + '\'' +
                ", ContactTel='" + ContactTel + '\'' +
                ", Address='" + Address + '\'' +
                ", DeliveryDate='" + DeliveryDate + '\'' +
                ", Memo='" + Memo + '\'' +
                ", Details=" + Details +
                '}';
    }

    /**
     * Static nested type, so lines can be built without an outer bean. Each line carries its own
     * SheetNo and OldSheetNo besides the header's, with no defaults: Strings start null and
     * numbers start at zero.
     */
    public static class DetailsObj {
        private String SheetNo;
        private String ItemName;
        private String SkuName;
        private double SalePrice;
        private double GoodsRfndAmt;
        private String OldSheetNo;
        private double IntegralExchangeAmt;
        /**
         * Qty is the only int in a line; every amount beside it is a double.
         */
        private int Qty;

        public double getGoodsRfndAmt() {
            return GoodsRfndAmt;
        }

        public double getIntegralExchangeAmt() {
            return IntegralExchangeAmt;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getOldSheetNo() {
            return OldSheetNo;
        }

        public int getQty() {
            return Qty;
        }

        public double getSalePrice() {
            return SalePrice;
        }

        public String getSheetNo() {
            return SheetNo;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setGoodsRfndAmt(double goodsRfndAmt) {
            GoodsRfndAmt = goodsRfndAmt;
        }

        public void setIntegralExchangeAmt(double integralExchangeAmt) {
            IntegralExchangeAmt = integralExchangeAmt;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public void setOldSheetNo(String oldSheetNo) {
            OldSheetNo = oldSheetNo;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public void setSalePrice(double salePrice) {
            SalePrice = salePrice;
        }

        public void setSheetNo(String sheetNo) {
            SheetNo = sheetNo;
        }

        public void setSkuName(String skuName) {
            SkuName = skuName;
        }

        /**
         * Prints the fields in declaration order. The enclosing toString embeds this output once
         * per line, as in Details=[DetailsObj{...}, DetailsObj{...}].
         */
        @Override
        public String toString() {
            return "DetailsObj{" +
                    "SheetNo='" + SheetNo + '\'' +
                    ", ItemName='" + ItemName + '\'' +
                    ", SkuName='" + SkuName + '\'' +
                    ", SalePrice=" + SalePrice +
                    ", GoodsRfndAmt=" + GoodsRfndAmt +
                    ", OldSheetNo='" + OldSheetNo + '\'' +
                    ", IntegralExchangeAmt=" + IntegralExchangeAmt +
                    ", Qty=" + Qty +
                    '}';
        }
    }
}
