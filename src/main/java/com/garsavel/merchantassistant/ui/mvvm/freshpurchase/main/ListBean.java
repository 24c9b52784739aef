/*
 * Holds one purchase line as plain string properties plus a list of weighing records, and supplies
 * it to a multi-type adapter. Every quantity, price and flag is kept as text behind a plain getter
 * and setter, so any parsing or checking happens in callers. The item type reported to the adapter
 * is the number of NumberBean records attached. Adding or removing records through the mutable
 * list therefore changes which type the line reports.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ListBean implements MultiItemEntity {
    /**
     * Each field starts as null until a setter or other code fills it. No getter supplies a
     * default, so callers must handle null.
     */
    private String GoodsGrade;
    private String InPrice;
    private String ItemId;
    private String OperId;
    private String OrderPcs;
    private String OrderQty;
    private String Pcs;
    private String PsSpec;
    private String PsSpecNo;
    private String PsUnitNo;
    private String ReceiveFlag;
    private String SheetNo;
    private String StockUnitNo;
    private String SupName;
    private String SupNo;
    private String Version;
    /**
     * Created once per instance and never reassigned. There is no setter, so records are added or
     * cleared through the list that getNumberBeans returns.
     */
    private final List<NumberBean> numberBeans = new ArrayList<>();

    public String getGoodsGrade() {
        return GoodsGrade;
    }

    public String getInPrice() {
        return InPrice;
    }

    public String getItemId() {
        return ItemId;
    }

    @Override
    public int getItemType() {
        // Returns 0 for a line with no records, 1 with one, and so on; a line holding three
        // records reports type 3.
        return numberBeans.size();
    }

    public List<NumberBean> getNumberBeans() {
        // Returns this bean's own list, not a copy, so caller changes show up in getItemType at
        // once.
        return numberBeans;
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

    public String getPsSpec() {
        return PsSpec;
    }

    public String getPsSpecNo() {
        return PsSpecNo;
    }

    public String getPsUnitNo() {
        return PsUnitNo;
    }

    public String getReceiveFlag() {
        return ReceiveFlag;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getStockUnitNo() {
        return StockUnitNo;
    }

    public String getSupName() {
        return SupName;
    }

    public String getSupNo() {
        return SupNo;
    }

    public String getVersion() {
        return Version;
    }

    public void setGoodsGrade(String GoodsGrade) {
        this.GoodsGrade = GoodsGrade;
    }

    public void setInPrice(String InPrice) {
        this.InPrice = InPrice;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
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

    public void setPsSpec(String PsSpec) {
        this.PsSpec = PsSpec;
    }

    public void setPsSpecNo(String PsSpecNo) {
        this.PsSpecNo = PsSpecNo;
    }

    public void setPsUnitNo(String PsUnitNo) {
        this.PsUnitNo = PsUnitNo;
    }

    public void setReceiveFlag(String ReceiveFlag) {
        this.ReceiveFlag = ReceiveFlag;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    public void setStockUnitNo(String StockUnitNo) {
        this.StockUnitNo = StockUnitNo;
    }

    public void setSupName(String SupName) {
        this.SupName = SupName;
    }

    public void setSupNo(String SupNo) {
        this.SupNo = SupNo;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    /**
     * One weighing record for the line. All values are strings, and nothing here ties net, tare,
     * weight and total together arithmetically.
     */
    public static class NumberBean {
        private String PsSpecNo;
        private String WeightQty;
        private String TareQty;
        private String NetQty;
        private String Pcs;
        private String TotalNetQty;

        /**
         * PsSpecNo is not set by this constructor and stays null until setPsSpecNo is called.
         */
        public NumberBean(String weightQty, String tareQty, String netQty, String pcs, String totalNetQty) {
            WeightQty = weightQty;
            TareQty = tareQty;
            NetQty = netQty;
            Pcs = pcs;
            TotalNetQty = totalNetQty;
        }

        public String getNetQty() {
            return NetQty;
        }

        public String getPcs() {
            return Pcs;
        }

        public String getPsSpecNo() {
            return PsSpecNo;
        }

        public String getTareQty() {
            return TareQty;
        }

        public String getTotalNetQty() {
            return TotalNetQty;
        }

        public String getWeightQty() {
            return WeightQty;
        }

        public void setNetQty(String NetQty) {
            this.NetQty = NetQty;
        }

        public void setPcs(String Pcs) {
            this.Pcs = Pcs;
        }

        public void setPsSpecNo(String PsSpecNo) {
            this.PsSpecNo = PsSpecNo;
        }

        public void setTareQty(String TareQty) {
            this.TareQty = TareQty;
        }

        public void setTotalNetQty(String TotalNetQty) {
            this.TotalNetQty = TotalNetQty;
        }

        public void setWeightQty(String WeightQty) {
            this.WeightQty = WeightQty;
        }
    }
}
