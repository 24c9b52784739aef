/*
 * Holds one product record with codes, names, prices, specs and shelf-life fields, built on
 * RowBaseReq. Prices are kept as strings, and specs and factors as doubles. Getters and setters
 * read and write the fields unchanged. Only equals normalises values, and only this object's
 * values before it compares them with the other object's stored ones. toString prints the raw
 * values.
 */
package com.garsavel.merchantassistant.bean;

import com.garsavel.merchantassistant.net.request.RowBaseReq;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.io.Serializable;
import java.util.Objects;

/**
 * Extends RowBaseReq, but equals never calls super.equals, so inherited state plays no part in
 * equality.
 */
public class ItemInfo extends RowBaseReq implements Serializable {

    /**
     * Of the fields below, AddType, ApproveFlag, IntegralFlag, IntegralScore, ItemPicUrl,
     * ItemType, Memo, MinSalePrice, OperId, POSPresentFlag, PosDiscount and version take no part
     * in equals. Two records that differ only in these compare equal.
     */
    private String AddType;//新增方式
    private String ApproveFlag;//新增审核
    /**
     * Doubles such as this are compared exactly with no tolerance, so 1.0 and 1.00000001 count as
     * different.
     */
    private double CgSpec;//采购规格
    /**
     * Stored as received. Only equals maps null or empty, Z and J to 0, 1 and 2, and only on this
     * side.
     */
    private String FreshFlag;//生鲜标识
    /**
     * Prices such as this are strings. In equals this side's value goes through
     * PriceNumberHelper.getPrice, and the result is compared with the other side's stored string
     * as it is.
     */
    private String InPrice;//进价
    private String IntegralFlag;//积分标记
    private String IntegralScore;//积分
    /**
     * Codes and their display names are compared separately in equals, as are the class, supplier,
     * department and status fields. A brand renamed under the same ItemBrand code therefore makes
     * two records unequal.
     */
    private String ItemBrand;//品牌编号
    private String ItemBrandName;//品牌名
    private String ItemClsName;//分类名
    private String ItemClsNo;//分类编号
    private String ItemDptName;//部门名
    private String ItemDptNo;//部门编号
    private String ItemId;//条码
    private String ItemName;//品名
    private String ItemPicUrl;
    private String ItemSize;//规格
    private String ItemSubNo;//商品编号
    private String ItemSubNos;//编号开头名称开头
    private String ItemType;//商品类型
    private String Memo;
    /**
     * Neither equals nor toString reads this value, and the same holds for POSPresentFlag and
     * PosDiscount.
     */
    private double MinSalePrice;//POS超低限价
    private String OperId;
    private int OutDays;
    private String POSPresentFlag;
    private double PfFactor;//配方系数
    private String PfPrice;//配方价
    private String PosDiscount;
    private String ProductArea;//产地
    private String PsPrice;//配送价
    private double PsSpec;//配送规格
    private String PyStr;//拼音
    private String SalePrice;//零售价
    private String Status;
    private String StatusName;
    private String SupId;//供应商编号
    private String SupName;//供应商名
    private String UnitNo;//单位
    private double UnitNum;//配方比例
    /**
     * Compared with == in equals, like OutDays, so an unset 0 here matches another record's unset
     * 0.
     */
    private int ValidDays;//保质期
    private String VipPrice;//会员价
    private String VipPrice1;
    private String VipPrice2;
    /**
     * Printed by toString but ignored by equals, so a record with a new version number still
     * equals the old one.
     */
    private long version;

    /**
     * Checks the compared fields in order and stops at the first mismatch. For example, an
     * ItemName of " Tea " here is trimmed to "Tea" and matches "Tea" on the other object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // plain ItemInfo.
        if (o == null || getClass() != o.getClass())
            return false;

        ItemInfo itemInfo = (ItemInfo) o;

        // Doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0. A null sub
        // number, name, unit, size, area or pinyin here becomes "", which matches "" there but not
        // null. ItemId and the class, brand, supplier, status and department fields are compared
        // untrimmed. A null or empty FreshFlag on this object is read as "0"; "Z" here matches "1"
        // there.
        return ValidDays == itemInfo.ValidDays &&
                OutDays == itemInfo.OutDays &&
                Double.compare(itemInfo.PsSpec, PsSpec) == 0 &&
                Double.compare(itemInfo.CgSpec, CgSpec) == 0 &&
                Double.compare(itemInfo.UnitNum, UnitNum) == 0 &&
                Double.compare(itemInfo.PfFactor, PfFactor) == 0 &&
                Objects.equals(ItemId, itemInfo.ItemId) &&
                Objects.equals(ItemSubNo != null ? ItemSubNo.trim() : "", itemInfo.ItemSubNo) &&
                Objects.equals(ItemName != null ? ItemName.trim() : "", itemInfo.ItemName) &&
                Objects.equals(UnitNo != null ? UnitNo.trim() : "", itemInfo.UnitNo) &&
                Objects.equals(ItemSize != null ? ItemSize.trim() : "", itemInfo.ItemSize) &&
                Objects.equals(ProductArea != null ? ProductArea.trim() : "", itemInfo.ProductArea) &&
                Objects.equals(ItemClsNo, itemInfo.ItemClsNo) &&
                Objects.equals(ItemClsName, itemInfo.ItemClsName) &&
                Objects.equals(ItemBrand, itemInfo.ItemBrand) &&
                Objects.equals(ItemBrandName, itemInfo.ItemBrandName) &&
                Objects.equals(SupId, itemInfo.SupId) &&
                Objects.equals(SupName, itemInfo.SupName) &&
                Objects.equals(FreshFlag == null || FreshFlag.isEmpty() ? "0" : FreshFlag.equals("Z") ? "1" : FreshFlag.equals("J") ? "2" : FreshFlag, itemInfo.FreshFlag) &&//生鲜标识Z、J转换为1、2，空为0后再比较
                Objects.equals(PyStr != null ? PyStr.trim() : "", itemInfo.PyStr) &&
                Objects.equals(Status, itemInfo.Status) &&
                Objects.equals(StatusName, itemInfo.StatusName) &&
                Objects.equals(PriceNumberHelper.getPrice(InPrice), itemInfo.InPrice) &&
                Objects.equals(PriceNumberHelper.getPrice(SalePrice), itemInfo.SalePrice) &&
                Objects.equals(PriceNumberHelper.getPrice(VipPrice), itemInfo.VipPrice) &&
                Objects.equals(PriceNumberHelper.getPrice(VipPrice1), itemInfo.VipPrice1) &&
                Objects.equals(PriceNumberHelper.getPrice(VipPrice2), itemInfo.VipPrice2) &&
                Objects.equals(PriceNumberHelper.getPrice(PfPrice), itemInfo.PfPrice) &&
                Objects.equals(PriceNumberHelper.getPrice(PsPrice), itemInfo.PsPrice) &&
                Objects.equals(ItemSubNos, itemInfo.ItemSubNos) &&
                Objects.equals(ItemDptName, itemInfo.ItemDptName) &&
                Objects.equals(ItemDptNo, itemInfo.ItemDptNo);
    }

    public String getAddType() {
        return AddType;
    }

    public String getApproveFlag() {
        return ApproveFlag;
    }

    public double getCgSpec() {
        return CgSpec;
    }

    /**
     * Returns the raw flag, so callers see "Z" or "J" rather than the "1" or "2" that equals
     * compares against.
     */
    public String getFreshFlag() {
        return FreshFlag;
    }

    /**
     * Returns the stored string unchanged, not the PriceNumberHelper form that equals uses.
     */
    public String getInPrice() {
        return InPrice;
    }

    public String getIntegralFlag() {
        return IntegralFlag;
    }

    public String getIntegralScore() {
        return IntegralScore;
    }

    public String getItemBrand() {
        return ItemBrand;
    }

    public String getItemBrandName() {
        return ItemBrandName;
    }

    public String getItemClsName() {
        return ItemClsName;
    }

    public String getItemClsNo() {
        return ItemClsNo;
    }

    public String getItemDptName() {
        return ItemDptName;
    }

    public String getItemDptNo() {
        return ItemDptNo;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemPicUrl() {
        return ItemPicUrl;
    }

    public String getItemSize() {
        return ItemSize;
    }

    /**
     * Returns the value untrimmed; only equals trims it.
     */
    public String getItemSubNo() {
        return ItemSubNo;
    }

    public String getItemSubNos() {
        return ItemSubNos;
    }

    public String getItemType() {
        return ItemType;
    }

    public String getMemo() {
        return Memo;
    }

    public double getMinSalePrice() {
        return MinSalePrice;
    }

    public String getOperId() {
        return OperId;
    }

    public int getOutDays() {
        return OutDays;
    }

    public String getPOSPresentFlag() {
        return POSPresentFlag;
    }

    public double getPfFactor() {
        return PfFactor;
    }

    public String getPfPrice() {
        return PfPrice;
    }

    public String getPosDiscount() {
        return PosDiscount;
    }

    public String getProductArea() {
        return ProductArea;
    }

    public String getPsPrice() {
        return PsPrice;
    }

    public double getPsSpec() {
        return PsSpec;
    }

    public String getPyStr() {
        return PyStr;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getSupId() {
        return SupId;
    }

    public String getSupName() {
        return SupName;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public double getUnitNum() {
        return UnitNum;
    }

    public int getValidDays() {
        return ValidDays;
    }

    public long getVersion() {
        return version;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public String getVipPrice1() {
        return VipPrice1;
    }

    public String getVipPrice2() {
        return VipPrice2;
    }

    public void setAddType(String addType) {
        AddType = addType;
    }

    public void setApproveFlag(String approveFlag) {
        ApproveFlag = approveFlag;
    }

    public void setCgSpec(double cgSpec) {
        CgSpec = cgSpec;
    }

    public void setFreshFlag(String freshFlag) {
        FreshFlag = freshFlag;
    }

    /**
     * Accepts any string, null included; nothing is checked or converted at this point.
     */
    public void setInPrice(String inPrice) {
        InPrice = inPrice;
    }

    public void setIntegralFlag(String integralFlag) {
        IntegralFlag = integralFlag;
    }

    public void setIntegralScore(String integralScore) {
        IntegralScore = integralScore;
    }

    public void setItemBrand(String itemBrand) {
        ItemBrand = itemBrand;
    }

    public void setItemBrandName(String itemBrandName) {
        ItemBrandName = itemBrandName;
    }

    public void setItemClsName(String itemClsName) {
        ItemClsName = itemClsName;
    }

    public void setItemClsNo(String itemClsNo) {
        ItemClsNo = itemClsNo;
    }

    public void setItemDptName(String itemDptName) {
        ItemDptName = itemDptName;
    }

    public void setItemDptNo(String itemDptNo) {
        ItemDptNo = itemDptNo;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setItemPicUrl(String itemPicUrl) {
        ItemPicUrl = itemPicUrl;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public void setItemSubNo(String itemSubNo) {
        ItemSubNo = itemSubNo;
    }

    public void setItemSubNos(String itemSubNos) {
        ItemSubNos = itemSubNos;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setOutDays(int outDays) {
        OutDays = outDays;
    }

    public void setPOSPresentFlag(String POSPresentFlag) {
        this.POSPresentFlag = POSPresentFlag;
    }

    public void setPfFactor(double pfFactor) {
        PfFactor = pfFactor;
    }

    public void setPfPrice(String pfPrice) {
        PfPrice = pfPrice;
    }

    public void setPosDiscount(String posDiscount) {
        PosDiscount = posDiscount;
    }

    public void setProductArea(String productArea) {
        ProductArea = productArea;
    }

    public void setPsPrice(String psPrice) {
        PsPrice = psPrice;
    }

    public void setPsSpec(double psSpec) {
        PsSpec = psSpec;
    }

    public void setPyStr(String pyStr) {
        PyStr = pyStr;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setSupId(String supId) {
        SupId = supId;
    }

    public void setSupName(String supName) {
        SupName = supName;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    public void setUnitNum(double unitNum) {
        UnitNum = unitNum;
    }

    public void setValidDays(int validDays) {
        ValidDays = validDays;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    public void setVipPrice1(String vipPrice1) {
        VipPrice1 = vipPrice1;
    }

    public void setVipPrice2(String vipPrice2) {
        VipPrice2 = vipPrice2;
    }

    /**
     * Joins the raw fields, so a null shows as the text null inside quotes, for example
     * ItemId='null'. FreshFlag and the prices appear as stored, not as equals normalises them, and
     * MinSalePrice, POSPresentFlag and PosDiscount are left out.
     */
    @Override
    public String toString() {
        return "ItemInfo{" +
                "ItemId='" + ItemId + '\'' +
                ", ItemSubNo='" + ItemSubNo + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", UnitNo='" + UnitNo + '\'' +
                ", ItemSize='" + ItemSize + '\'' +
                ", ProductArea='" + ProductArea + '\'' +
                ", ItemClsNo='" + ItemClsNo + '\'' +
                ", ItemClsName='" + ItemClsName + '\'' +
                ", ItemBrand='" + ItemBrand + '\'' +
                ", ItemBrandName='" + ItemBrandName + '\'' +
                ", SupId='" + SupId + '\'' +
                ", SupName='" + SupName + '\'' +
                ", FreshFlag='" + FreshFlag + '\'' +
                ", PyStr='" + PyStr + '\'' +
                ", Status='" + Status + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", InPrice='" + InPrice + '\'' +
                ", SalePrice='" + SalePrice + '\'' +
                ", VipPrice='" + VipPrice + '\'' +
                ", VipPrice1='" + VipPrice1 + '\'' +
                ", VipPrice2='" + VipPrice2 + '\'' +
                ", PfPrice='" + PfPrice + '\'' +
                ", PsPrice='" + PsPrice + '\'' +
                ", AddType='" + AddType + '\'' +
                ", OperId='" + OperId + '\'' +
                ", Memo='" + Memo + '\'' +
                ", ItemSubNos='" + ItemSubNos + '\'' +
                ", ValidDays=" + ValidDays +
                ", OutDays=" + OutDays +
                ", PsSpec=" + PsSpec +
                ", CgSpec=" + CgSpec +
                ", PfFactor=" + PfFactor +
                ", UnitNum=" + UnitNum +
                ", IntegralFlag='" + IntegralFlag + '\'' +
                ", IntegralScore='" + IntegralScore + '\'' +
                ", ItemDptNo='" + ItemDptNo + '\'' +
                ", ItemDptName='" + ItemDptName + '\'' +
                ", ItemPicUrl='" + ItemPicUrl + '\'' +
                ", ItemType='" + ItemType + '\'' +
                ", ApproveFlag='" + ApproveFlag + '\'' +
                ", version=" + version +
                '}';
    }
}
