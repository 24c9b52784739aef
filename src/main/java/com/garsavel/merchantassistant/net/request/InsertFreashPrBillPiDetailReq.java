/*
 * Request carrying a list of purchase detail lines. Each line is a PiDetailBean that adds
 * quantity, supplier, price and sheet fields on top of those it inherits from
 * BaseFreshPurchaseBean. The caller builds the beans through their setters, puts them in a list
 * and hands the list to setDetailList. All values are strings, and nothing in this file parses
 * them or checks how they relate to each other.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean;

import java.util.List;

public class InsertFreashPrBillPiDetailReq extends RowBaseReq {

    /**
     * DetailList : []
     */

    private List<PiDetailBean> DetailList;

    /**
     * Returns the stored list itself, so changes made through it alter this request. It is null
     * until setDetailList is called.
     */
    public List<PiDetailBean> getDetailList() {
        return DetailList;
    }

    /**
     * Keeps the caller's reference without copying. Passing null clears the list.
     */
    public void setDetailList(List<PiDetailBean> DetailList) {
        this.DetailList = DetailList;
    }

    /**
     * Static nested bean, so it can be created without an outer request. Its own fields stay null
     * until set, whatever defaults the parent class supplies.
     */
    public static class PiDetailBean extends BaseFreshPurchaseBean {
        /**
         * Fixed Java serialization version id for this subclass. Changing it stops instances
         * written under the old id from being read back.
         */
        private static final long serialVersionUID = -3950387509857130602L;
        /**
         * NetQty : 0.00000
         * OrderPcs : 0
         * OrderQty : 0.00000
         * Pcs : 0
         * PsSpecNo : 03
         * GoodsGrade :
         * SupNo : 07001
         * SupName : 供应商
         * WaveNo : 0
         * WeightQty : 0.00000
         * TotalNetQty : 0.00000
         * InPrice : 8
         * SheetNo : 07215222119312
         * OperId : admin
         * Version :
         * TareQty : 0.00000
         */

        private String NetQty;
        /**
         * Quantities and piece counts are held as text, with values like "0.00000" and "0" in the
         * sample above. Callers must parse them, and nothing here enforces decimal places or keeps
         * NetQty, TareQty, WeightQty and TotalNetQty consistent.
         */
        private String OrderPcs;
        private String OrderQty;
        private String Pcs;
        private String PsSpecNo;
        private String GoodsGrade;
        private String SupNo;
        private String SupName;
        /**
         * WaveNo is a string like the rest, even though the sample shows a number.
         */
        private String WaveNo;
        private String WeightQty;
        private String TotalNetQty;
        /**
         * The price is stored as given. The sample holds "8" with no decimals, so no fixed format
         * can be assumed.
         */
        private String InPrice;
        private String SheetNo;
        private String OperId;
        /**
         * Version and GoodsGrade are blank in the sample, so an empty string is an expected value.
         */
        private String Version;
        private String TareQty;

        public String getGoodsGrade() {
            return GoodsGrade;
        }

        public String getInPrice() {
            return InPrice;
        }

        public String getNetQty() {
            return NetQty;
        }

        public String getOperId() {
            return OperId;
        }

        public String getOrderPcs() {
            return OrderPcs;
        }

        public String getOrderQty() {
            return OrderQty;
        }

        public String getPcs() {
            return Pcs;
        }

        public String getPsSpecNo() {
            return PsSpecNo;
        }

        public String getSheetNo() {
            return SheetNo;
        }

        public String getSupName() {
            return SupName;
        }

        public String getSupNo() {
            return SupNo;
        }

        public String getTareQty() {
            return TareQty;
        }

        public String getTotalNetQty() {
            return TotalNetQty;
        }

        public String getVersion() {
            return Version;
        }

        public String getWaveNo() {
            return WaveNo;
        }

        public String getWeightQty() {
            return WeightQty;
        }

        public void setGoodsGrade(String GoodsGrade) {
            this.GoodsGrade = GoodsGrade;
        }

        public void setInPrice(String InPrice) {
            this.InPrice = InPrice;
        }

        public void setNetQty(String NetQty) {
            this.NetQty = NetQty;
        }

        public void setOperId(String OperId) {
            this.OperId = OperId;
        }

        public void setOrderPcs(String OrderPcs) {
            this.OrderPcs = OrderPcs;
        }

        public void setOrderQty(String OrderQty) {
            this.OrderQty = OrderQty;
        }

        public void setPcs(String Pcs) {
            this.Pcs = Pcs;
        }

        public void setPsSpecNo(String PsSpecNo) {
            this.PsSpecNo = PsSpecNo;
        }

        public void setSheetNo(String SheetNo) {
            this.SheetNo = SheetNo;
        }

        public void setSupName(String SupName) {
            this.SupName = SupName;
        }

        public void setSupNo(String SupNo) {
            this.SupNo = SupNo;
        }

        public void setTareQty(String TareQty) {
            this.TareQty = TareQty;
        }

        public void setTotalNetQty(String TotalNetQty) {
            this.TotalNetQty = TotalNetQty;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public void setWaveNo(String WaveNo) {
            this.WaveNo = WaveNo;
        }

        public void setWeightQty(String WeightQty) {
            this.WeightQty = WeightQty;
        }
    }
}
