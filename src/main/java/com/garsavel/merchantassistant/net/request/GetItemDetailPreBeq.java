/*
 * Holds a sale master record, its detail rows, and the discount, preferential and VIP types for an
 * item detail query. Discount, PreferentialType and VipType exist both at the top level and inside
 * Master. The two copies are set separately and never synced, so a caller must set each one it
 * needs. The top-level copies have setters but no getters.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

public class GetItemDetailPreBeq extends RowBaseReq {

    private String Discount;
    private Master Master;
    private String PreferentialType;
    private String VipType;
    /**
     * The detail rows stay null until setDetail is called; no empty list is created.
     */
    private List<DetailBean> Detail;

    public List<DetailBean> getDetail() {
        return Detail;
    }

    public Master getMaster() {
        return Master;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this request.
     */
    public void setDetail(List<DetailBean> detail) {
        Detail = detail;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    /**
     * Replaces any previous master, and passing null removes it.
     */
    public void setMaster(Master master) {
        Master = master;
    }

    public void setPreferentialType(String preferentialType) {
        PreferentialType = preferentialType;
    }

    public void setVipType(String vipType) {
        VipType = vipType;
    }

    /**
     * A static nested class, so a Master can be built without an outer request and attached later
     * with setMaster.
     */
    public static class Master {

        private String BranchNo;
        private String CashNo;
        private String CashierNo;
        private String Discount;
        private String GradeId;
        private String Memo;
        private String OperDate;
        private String PreferentialType;
        /**
         * The only numeric field; it defaults to 0.0 when unset, while every other field defaults
         * to null.
         */
        private double SaleAmt;
        private String SaleWay;
        /**
         * SheetNo and SourceSheetNo are separate values, and nothing here links one to the other.
         */
        private String SheetNo;
        private String SourceSheetNo;
        private String UpFlag;
        private String VipNo;
        private String VipType;

        public String getBranchNo() {
            return BranchNo;
        }

        public String getCashNo() {
            return CashNo;
        }

        public String getCashierNo() {
            return CashierNo;
        }

        public String getDiscount() {
            return Discount;
        }

        public String getGradeId() {
            return GradeId;
        }

        public String getMemo() {
            return Memo;
        }

        /**
         * OperDate is a string, so its date format is whatever the caller supplies.
         */
        public String getOperDate() {
            return OperDate;
        }

        public String getPreferentialType() {
            return PreferentialType;
        }

        public double getSaleAmt() {
            return SaleAmt;
        }

        public String getSaleWay() {
            return SaleWay;
        }

        public String getSheetNo() {
            return SheetNo;
        }

        public String getSourceSheetNo() {
            return SourceSheetNo;
        }

        public String getUpFlag() {
            return UpFlag;
        }

        public String getVipNo() {
            return VipNo;
        }

        public String getVipType() {
            return VipType;
        }

        public void setBranchNo(String branchNo) {
            BranchNo = branchNo;
        }

        public void setCashNo(String cashNo) {
            CashNo = cashNo;
        }

        public void setCashierNo(String cashierNo) {
            CashierNo = cashierNo;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public void setGradeId(String gradeId) {
            GradeId = gradeId;
        }

        public void setMemo(String memo) {
            Memo = memo;
        }

        public void setOperDate(String operDate) {
            OperDate = operDate;
        }

        public void setPreferentialType(String preferentialType) {
            PreferentialType = preferentialType;
        }

        public void setSaleAmt(double saleAmt) {
            SaleAmt = saleAmt;
        }

        public void setSaleWay(String saleWay) {
            SaleWay = saleWay;
        }

        public void setSheetNo(String sheetNo) {
            SheetNo = sheetNo;
        }

        public void setSourceSheetNo(String sourceSheetNo) {
            SourceSheetNo = sourceSheetNo;
        }

        public void setUpFlag(String upFlag) {
            UpFlag = upFlag;
        }

        public void setVipNo(String vipNo) {
            VipNo = vipNo;
        }

        public void setVipType(String vipType) {
            VipType = vipType;
        }
    }
}
