/*
 * Holds one promotion sheet's header as thirty string fields, filled either by the long
 * constructor or by setters, plus six transient fields (four lists, a ReductionType and a Discount
 * string) that only the setters fill. Every scalar value is kept as text, with no parsing or
 * validation here, so callers convert dates, times and amounts themselves. The transient fields
 * are skipped by Java's built-in serialization and start null in both constructors, so readers
 * must check the lists for null. toString prints every field, including list contents.
 */
package com.garsavel.merchantassistant.db.promotion;

import com.garsavel.merchantassistant.base.promotion.ReductionType;

import java.util.List;

/**
 * A plain data holder with no logic beyond field access; any string, including null, is accepted
 * for every field.
 */
public class PromoteMaster {

    /**
     * This is the sheet number that PromoteReduceAmount and PromoteVip rows also carry in their
     * own SheetNo field.
     */
    private String SheetNo;//促销单编号
    private String PromoteType;//促销方式
    /**
     * Kept separately from PromoteType and passed through unchanged; nothing here checks one value
     * against the other.
     */
    private String ErpPromoteType;
    private String ValidStatus;//有效状态
    /**
     * Dates and times are stored as separate strings in whatever format they arrive in, so code
     * that checks whether a promotion is active must parse both the date pair and the time pair
     * itself.
     */
    private String OutBeginDate;//执行开始日期
    private String OutEndDate;//执行结束日期
    private String OutBeginTime;//开始时间
    private String OutEndTime;//结束时间
    private String ApproveTime;//生效时间
    /**
     * DaysMode, WeekType and MonthType are opaque text here; this class neither validates them nor
     * relates them to each other.
     */
    private String DaysMode;
    private String WeekType;
    private String MonthType;
    private String VipBirthdayFlag;//VIP日限制
    private String RangeBranch;//执行机构
    private String RangeCust;//适用客户
    private String RangeItemClsNo;//适用类别
    private String RangeItemBrandNo;//适用品牌
    private String RangeItemSupNo;//适用供应商
    private String RangeItem;//适用货品
    private String SpecItemFlag;//适用前提中是否有适用货品
    private String DiscountType;
    private String SaleFlag;//折扣标志
    private String JxMode;//剪标方式
    /**
     * BuyAmount and the count fields below are text, so convert them before any arithmetic, and
     * expect null when neither the constructor nor a setter supplied a value.
     */
    private String BuyAmount;
    private String PromotionDiff;//换购差价
    private String VipSpecItemFlag;//VIP是否可参与指定货品
    private String VipDayCount;//VIP每日申请促销次数
    private String VipMonthCount;//VIP每月申请次数
    private String SpecItemCountFlag; //数量前提中是否有货品
    private String PromotionItemCount;//货品数量前提中的货品数量

    //数量前提
    private transient List<PromoteDetailItem> detailItemList;
    //满减 和 满送
    private transient List<PromoteReduceAmount> reduceAmountList;
    //适用类别
    private transient List<PromoteItemClsNo> itemClsNoList;
    //多维度 赠送 减价 折扣
    private transient List<PromoteDetail> detailList;
    //满减类型
    private transient ReductionType reductionType;
    //定义多维度使用Discount
    private transient String Discount;

    /**
     * Leaves every field null, including the four lists and reductionType, so set them through the
     * setters before use.
     */
    public PromoteMaster(){

    }
    /**
     * Takes the thirty non-transient fields in declaration order. All of them are Strings, so the
     * compiler cannot catch swapped arguments; keep calls aligned with the field list. The six
     * transient fields stay null.
     */
    public PromoteMaster(String SheetNo, String PromoteType,
            String ErpPromoteType, String ValidStatus, String OutBeginDate,
            String OutEndDate, String OutBeginTime, String OutEndTime,
            String ApproveTime, String DaysMode, String WeekType,
            String MonthType, String VipBirthdayFlag, String RangeBranch,
            String RangeCust, String RangeItemClsNo, String RangeItemBrandNo,
            String RangeItemSupNo, String RangeItem, String SpecItemFlag,
            String DiscountType, String SaleFlag, String JxMode, String BuyAmount,
            String PromotionDiff, String VipSpecItemFlag, String VipDayCount,
            String VipMonthCount, String SpecItemCountFlag,
            String PromotionItemCount) {
        this.SheetNo = SheetNo;
        this.PromoteType = PromoteType;
        this.ErpPromoteType = ErpPromoteType;
        this.ValidStatus = ValidStatus;
        this.OutBeginDate = OutBeginDate;
        this.OutEndDate = OutEndDate;
        this.OutBeginTime = OutBeginTime;
        this.OutEndTime = OutEndTime;
        this.ApproveTime = ApproveTime;
        this.DaysMode = DaysMode;
        this.WeekType = WeekType;
        this.MonthType = MonthType;
        this.VipBirthdayFlag = VipBirthdayFlag;
        this.RangeBranch = RangeBranch;
        this.RangeCust = RangeCust;
        this.RangeItemClsNo = RangeItemClsNo;
        this.RangeItemBrandNo = RangeItemBrandNo;
        this.RangeItemSupNo = RangeItemSupNo;
        this.RangeItem = RangeItem;
        this.SpecItemFlag = SpecItemFlag;
        this.DiscountType = DiscountType;
        this.SaleFlag = SaleFlag;
        this.JxMode = JxMode;
        this.BuyAmount = BuyAmount;
        this.PromotionDiff = PromotionDiff;
        this.VipSpecItemFlag = VipSpecItemFlag;
        this.VipDayCount = VipDayCount;
        this.VipMonthCount = VipMonthCount;
        this.SpecItemCountFlag = SpecItemCountFlag;
        this.PromotionItemCount = PromotionItemCount;
    }
    public String getApproveTime() {
        return ApproveTime;
    }

    public String getBuyAmount() {
        return BuyAmount;
    }

    public String getDaysMode() {
        return DaysMode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object; the value is null until setDetailItemList is called.
     */
    public List<PromoteDetailItem> getDetailItemList() {
        return detailItemList;
    }

    public List<PromoteDetail> getDetailList() {
        return detailList;
    }

    /**
     * Returns the transient Discount value, which neither constructor sets; only setDiscount fills
     * it.
     */
    public String getDiscount() {
        return Discount;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public String getErpPromoteType() {
        return ErpPromoteType;
    }

    public List<PromoteItemClsNo> getItemClsNoList() {
        return itemClsNoList;
    }

    public String getJxMode() {
        return JxMode;
    }

    public String getMonthType() {
        return MonthType;
    }

    public String getOutBeginDate() {
        return OutBeginDate;
    }

    public String getOutBeginTime() {
        return OutBeginTime;
    }

    public String getOutEndDate() {
        return OutEndDate;
    }

    public String getOutEndTime() {
        return OutEndTime;
    }

    public String getPromoteType() {
        return PromoteType;
    }

    public String getPromotionDiff() {
        return PromotionDiff;
    }

    public String getPromotionItemCount() {
        return PromotionItemCount;
    }

    public String getRangeBranch() {
        return RangeBranch;
    }

    public String getRangeCust() {
        return RangeCust;
    }

    public String getRangeItem() {
        return RangeItem;
    }

    public String getRangeItemBrandNo() {
        return RangeItemBrandNo;
    }

    public String getRangeItemClsNo() {
        return RangeItemClsNo;
    }

    public String getRangeItemSupNo() {
        return RangeItemSupNo;
    }

    public List<PromoteReduceAmount> getReduceAmountList() {
        return reduceAmountList;
    }

    /**
     * Null until setReductionType is called, since neither constructor takes a ReductionType.
     */
    public ReductionType getReductionType() {
        return reductionType;
    }

    public String getSaleFlag() {
        return SaleFlag;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSpecItemCountFlag() {
        return SpecItemCountFlag;
    }

    public String getSpecItemFlag() {
        return SpecItemFlag;
    }

    public String getValidStatus() {
        return ValidStatus;
    }

    public String getVipBirthdayFlag() {
        return VipBirthdayFlag;
    }

    public String getVipDayCount() {
        return VipDayCount;
    }

    public String getVipMonthCount() {
        return VipMonthCount;
    }

    public String getVipSpecItemFlag() {
        return VipSpecItemFlag;
    }

    public String getWeekType() {
        return WeekType;
    }

    public void setApproveTime(String ApproveTime) {
        this.ApproveTime = ApproveTime;
    }

    public void setBuyAmount(String BuyAmount) {
        this.BuyAmount = BuyAmount;
    }

    public void setDaysMode(String DaysMode) {
        this.DaysMode = DaysMode;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list are visible
     * through getDetailItemList.
     */
    public void setDetailItemList(List<PromoteDetailItem> detailItemList) {
        this.detailItemList = detailItemList;
    }

    public void setDetailList(List<PromoteDetail> detailList) {
        this.detailList = detailList;
    }

    /**
     * The parameter is lowercase while the field is capitalised, so the bare assignment reaches
     * the field. Renaming the parameter to Discount would make this line assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDiscountType(String DiscountType) {
        this.DiscountType = DiscountType;
    }

    public void setErpPromoteType(String ErpPromoteType) {
        this.ErpPromoteType = ErpPromoteType;
    }

    public void setItemClsNoList(List<PromoteItemClsNo> itemClsNoList) {
        this.itemClsNoList = itemClsNoList;
    }

    public void setJxMode(String JxMode) {
        this.JxMode = JxMode;
    }

    public void setMonthType(String MonthType) {
        this.MonthType = MonthType;
    }

    public void setOutBeginDate(String OutBeginDate) {
        this.OutBeginDate = OutBeginDate;
    }

    public void setOutBeginTime(String OutBeginTime) {
        this.OutBeginTime = OutBeginTime;
    }

    public void setOutEndDate(String OutEndDate) {
        this.OutEndDate = OutEndDate;
    }

    public void setOutEndTime(String OutEndTime) {
        this.OutEndTime = OutEndTime;
    }

    public void setPromoteType(String PromoteType) {
        this.PromoteType = PromoteType;
    }

    public void setPromotionDiff(String PromotionDiff) {
        this.PromotionDiff = PromotionDiff;
    }

    public void setPromotionItemCount(String PromotionItemCount) {
        this.PromotionItemCount = PromotionItemCount;
    }

    public void setRangeBranch(String RangeBranch) {
        this.RangeBranch = RangeBranch;
    }

    public void setRangeCust(String RangeCust) {
        this.RangeCust = RangeCust;
    }

    public void setRangeItem(String RangeItem) {
        this.RangeItem = RangeItem;
    }

    public void setRangeItemBrandNo(String RangeItemBrandNo) {
        this.RangeItemBrandNo = RangeItemBrandNo;
    }

    public void setRangeItemClsNo(String RangeItemClsNo) {
        this.RangeItemClsNo = RangeItemClsNo;
    }

    public void setRangeItemSupNo(String RangeItemSupNo) {
        this.RangeItemSupNo = RangeItemSupNo;
    }

    /**
     * Stores the reference as given. Each PromoteReduceAmount carries its own SheetNo, which this
     * setter does not compare with this sheet's SheetNo.
     */
    public void setReduceAmountList(List<PromoteReduceAmount> reduceAmountList) {
        this.reduceAmountList = reduceAmountList;
    }

    public void setReductionType(ReductionType reductionType) {
        this.reductionType = reductionType;
    }

    public void setSaleFlag(String SaleFlag) {
        this.SaleFlag = SaleFlag;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    public void setSpecItemCountFlag(String SpecItemCountFlag) {
        this.SpecItemCountFlag = SpecItemCountFlag;
    }

    public void setSpecItemFlag(String SpecItemFlag) {
        this.SpecItemFlag = SpecItemFlag;
    }

    public void setValidStatus(String ValidStatus) {
        this.ValidStatus = ValidStatus;
    }

    public void setVipBirthdayFlag(String VipBirthdayFlag) {
        this.VipBirthdayFlag = VipBirthdayFlag;
    }

    public void setVipDayCount(String VipDayCount) {
        this.VipDayCount = VipDayCount;
    }

    public void setVipMonthCount(String VipMonthCount) {
        this.VipMonthCount = VipMonthCount;
    }

    public void setVipSpecItemFlag(String VipSpecItemFlag) {
        this.VipSpecItemFlag = VipSpecItemFlag;
    }

    public void setWeekType(String WeekType) {
        this.WeekType = WeekType;
    }

    /**
     * Prints every field, transient ones included. Lists print through List.toString, which calls
     * toString on each element, and a null list prints as null. For example, an empty
     * reduceAmountList appears as reduceAmountList=[], while one that was never set appears as
     * reduceAmountList=null.
     */
    @Override
    public String toString() {
        return "PromoteMaster{" +
                "SheetNo='" + SheetNo + '\'' +
                ", PromoteType='" + PromoteType + '\'' +
                ", ErpPromoteType='" + ErpPromoteType + '\'' +
                ", ValidStatus='" + ValidStatus + '\'' +
                ", OutBeginDate='" + OutBeginDate + '\'' +
                ", OutEndDate='" + OutEndDate + '\'' +
                ", OutBeginTime='" + OutBeginTime + '\'' +
                ", OutEndTime='" + OutEndTime + '\'' +
                ", ApproveTime='" + ApproveTime + '\'' +
                ", DaysMode='" + DaysMode + '\'' +
                ", WeekType='" + WeekType + '\'' +
                ", MonthType='" + MonthType + '\'' +
                ", VipBirthdayFlag='" + VipBirthdayFlag + '\'' +
                ", RangeBranch='" + RangeBranch + '\'' +
                ", RangeCust='" + RangeCust + '\'' +
                ", RangeItemClsNo='" + RangeItemClsNo + '\'' +
                ", RangeItemBrandNo='" + RangeItemBrandNo + '\'' +
                ", RangeItemSupNo='" + RangeItemSupNo + '\'' +
                ", RangeItem='" + RangeItem + '\'' +
                ", SpecItemFlag='" + SpecItemFlag + '\'' +
                ", DiscountType='" + DiscountType + '\'' +
                ", SaleFlag='" + SaleFlag + '\'' +
                ", JxMode='" + JxMode + '\'' +
                ", BuyAmount='" + BuyAmount + '\'' +
                ", PromotionDiff='" + PromotionDiff + '\'' +
                ", VipSpecItemFlag='" + VipSpecItemFlag + '\'' +
                ", VipDayCount='" + VipDayCount + '\'' +
                ", VipMonthCount='" + VipMonthCount + '\'' +
                ", SpecItemCountFlag='" + SpecItemCountFlag + '\'' +
                ", PromotionItemCount='" + PromotionItemCount + '\'' +
                ", Discount='" + Discount + '\'' +
                ", reductionType=" + reductionType +
                ", detailItemList=" + detailItemList +
                ", reduceAmountList=" + reduceAmountList +
                ", itemClsNoList=" + itemClsNoList +
                ", detailList=" + detailList +
                '}';
    }
}
