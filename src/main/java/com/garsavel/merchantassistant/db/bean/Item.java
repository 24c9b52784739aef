/*
 * Holds one product record: identifiers and barcodes, names, classification, prices, supplier,
 * unit and conversion data, shelf-life dates and many flags, nearly all kept as strings. Most
 * members are plain getters and setters. The exceptions are the distribution and purchase factor
 * and unit fields: a factor that parses to 0 is replaced with "1", and a null or blank unit is
 * replaced with "件", both when the value is set and when it is read. The getters repeat the check
 * because the long constructor assigns those fields directly, bypassing the setters.
 */
package com.garsavel.merchantassistant.db.bean;

import app.util.CommonUtils;

import com.google.gson.annotations.SerializedName;

public class Item extends BaseDBBean {

    public static final String FRESH_FLAG_Z = "Z";//批量
    public static final String FRESH_FLAG_J = "J";//单件

    public Item() {
    }

    /**
     * Copies each argument straight into its field with no checks. It runs after the field
     * initializers, so passing null for pfUnitNo or cgUnitNo, or a zero factor, replaces the "件"
     * and "1.0" defaults, and passing 0 for psSpec replaces the default 1. The fields qty,
     * ItemBarcode, ItemMainBarcode, unitFactor and SelfPurchaseFlag are not parameters and keep
     * their initial values.
     */
    public Item(String itemId, String barcode, String name, String subName, String itemClsId, String itemBrand,
            String itemDeptno, String itemDeptName, String itemSize, String unitNo, String purchasePrice,
            String salesPrice, double minSalePrice, String retailPrice, String supNo, String supName, String pyStr,
            String shelfName, String freshFlag, String lifecycleFlag, String deliveryPrice, String poolFlag,
            String ctrlStockFlag, String itemType, String productArea, String vipPrice, String vipPrice2,
            String vipPrice3, double psSpec, String psUnitNo, String psSize, String posBargainingFlag,
            String gradeItem, String servesItemFlag, String itemPicUrl, String comboFlag, String classifyFlag,
            String posDiscount, String logisticsMode, String xddFlag, String pfFactor, String pfUnitNo,
            String cgSpec, String cgUnitNo, String validDate, String validDays, String productDate,
            String validDateFlag, String posPresentFlag, String uniqueCodeFlag, String bottleCode,
            String turnoverBoxFlag) {
        ItemId = itemId;
        Barcode = barcode;
        Name = name;
        SubName = subName;
        ItemClsId = itemClsId;
        ItemBrand = itemBrand;
        ItemDeptno = itemDeptno;
        ItemDeptName = itemDeptName;
        ItemSize = itemSize;
        UnitNo = unitNo;
        PurchasePrice = purchasePrice;
        SalesPrice = salesPrice;
        MinSalePrice = minSalePrice;
        RetailPrice = retailPrice;
        SupNo = supNo;
        SupName = supName;
        PyStr = pyStr;
        ShelfName = shelfName;
        FreshFlag = freshFlag;
        LifecycleFlag = lifecycleFlag;
        DeliveryPrice = deliveryPrice;
        PoolFlag = poolFlag;
        CtrlStockFlag = ctrlStockFlag;
        ItemType = itemType;
        ProductArea = productArea;
        VipPrice = vipPrice;
        VipPrice2 = vipPrice2;
        VipPrice3 = vipPrice3;
        PsSpec = psSpec;
        PsUnitNo = psUnitNo;
        PsSize = psSize;
        POSBargainingFlag = posBargainingFlag;
        GradeItem = gradeItem;
        ServesItemFlag = servesItemFlag;
        ItemPicUrl = itemPicUrl;
        ComboFlag = comboFlag;
        ClassifyFlag = classifyFlag;
        PosDiscount = posDiscount;
        LogisticsMode = logisticsMode;
        XDDFlag = xddFlag;
        PfFactor = pfFactor;
        PfUnitNo = pfUnitNo;
        CgSpec = cgSpec;
        CgUnitNo = cgUnitNo;
        ValidDate = validDate;
        ValidDays = validDays;
        ProductDate = productDate;
        ValidDateFlag = validDateFlag;
        POSPresentFlag = posPresentFlag;
        // The parameters uniqueCodeFlag and bottleCode have the same names as their fields, so
        // this. is needed here. Without it each assignment would write the parameter to itself and
        // leave the field null.
        this.uniqueCodeFlag = uniqueCodeFlag;
        this.bottleCode = bottleCode;
        TurnoverBoxFlag = turnoverBoxFlag;
    }

    /**
     * qty is text, set only through setQty and never by the constructor; callers must parse it
     * before any arithmetic.
     */
    private String qty;
    private String ItemId;
    /**
     * ItemBarcode and ItemMainBarcode are kept apart from Barcode; of the three, only Barcode is
     * filled by the long constructor.
     */
    private String ItemBarcode;
    private String Barcode;
    private String ItemMainBarcode;

    private String Name;
    private String SubName;
    private String ItemClsId;

    private String ItemBrand;
    private String ItemDeptno;
    private String ItemDeptName;
    private String ItemSize;
    private String UnitNo;
    private String PurchasePrice;

    /**
     * Prices are held as strings. MinSalePrice is the exception: it is a double that starts at 0
     * unless the constructor or setter supplies a value.
     */
    private String SalesPrice;

    private double MinSalePrice;
    private String RetailPrice;
    private String SupNo;
    private String SupName;
    private String PyStr;
    private String ShelfName;

    private String FreshFlag;

    private String LifecycleFlag;

    private String DeliveryPrice;//配送价格
    private String PoolFlag;
    private String CtrlStockFlag;//库存控制标志
    private String ItemType;//商品属性
    private String ProductArea;//产地
    private String VipPrice;//会员价
    private String VipPrice2;//会员价
    private String VipPrice3;//会员价

    /**
     * PsSpec starts at 1 only for instances made with the no-argument constructor; the long
     * constructor overwrites it with its psSpec argument, zero included.
     */
    private double PsSpec = 1;
    private String PsUnitNo;//配送单位编码
    private String PsSize;//默认配送单位规格

    private String POSBargainingFlag;//收银议价标志
    private String GradeItem;//是否等级商品
    private String ServesItemFlag;// 服务商品标志

    private String ItemPicUrl;//商品图片

    private String ComboFlag;//组合商品标志
    private String ClassifyFlag;//分类标识
    /**
     * PosDiscount defaults to "1", but unlike the factor fields it has no fallback, so a null
     * passed to the constructor or setter is returned as null.
     */
    private String PosDiscount = "1";//线上单品折扣

    private String LogisticsMode;//物流模式
    private String XDDFlag;
    /**
     * These four defaults hold only until the long constructor or a setter runs. The getters below
     * then mask a factor that parses to 0, or a unit that is null or blank.
     */
    private String PfFactor = "1.0";//配送复合单位转换系数组
    private String PfUnitNo = "件";//配送标准单位

    private String CgSpec = "1.0";//采购复合单位转换系数组
    private String CgUnitNo = "件";//采购标准单位

    /**
     * Both serialized names equal the field names, so the JSON keys "ValidDate" and "ValidDays"
     * stay fixed even if these Java fields are renamed.
     */
    @SerializedName(value = "ValidDate")
    private String ValidDate;// 有效期

    @SerializedName(value = "ValidDays")
    private String ValidDays;// 有效期天数

    private String ProductDate;

    private String ValidDateFlag;//有效期标志

    private String POSPresentFlag;// 赠送商品标志
    private String uniqueCodeFlag;
    private String bottleCode; //瓶码

    private String TurnoverBoxFlag;

    /**
     * unitFactor starts at 1 and, within this class, is changed only by setUnitFactor; the
     * constructor leaves it alone.
     */
    private double unitFactor = 1;

    public double getUnitFactor() {
        return unitFactor;
    }

    public void setUnitFactor(double unitFactor) {
        this.unitFactor = unitFactor;
    }

    public String getTurnoverBoxFlag() {
        return TurnoverBoxFlag;
    }

    public void setTurnoverBoxFlag(String turnoverBoxFlag) {
        TurnoverBoxFlag = turnoverBoxFlag;
    }

    public String getUniqueCodeFlag() {
        return uniqueCodeFlag;
    }

    public void setUniqueCodeFlag(String uniqueCodeFlag) {
        this.uniqueCodeFlag = uniqueCodeFlag;
    }

    public String getBottleCode() {
        return bottleCode;
    }

    public void setBottleCode(String bottleCode) {
        this.bottleCode = bottleCode;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getItemBarcode() {
        return ItemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        ItemBarcode = itemBarcode;
    }

    public String getItemMainBarcode() {
        return ItemMainBarcode;
    }

    public void setItemMainBarcode(String itemMainBarcode) {
        ItemMainBarcode = itemMainBarcode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getItemClsId() {
        return ItemClsId;
    }

    public void setItemClsId(String itemClsId) {
        ItemClsId = itemClsId;
    }

    public String getItemBrand() {
        return ItemBrand;
    }

    public void setItemBrand(String itemBrand) {
        ItemBrand = itemBrand;
    }

    public String getItemDeptno() {
        return ItemDeptno;
    }

    public void setItemDeptno(String itemDeptno) {
        ItemDeptno = itemDeptno;
    }

    public String getItemDeptName() {
        return ItemDeptName;
    }

    public void setItemDeptName(String itemDeptName) {
        ItemDeptName = itemDeptName;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public String getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        SalesPrice = salesPrice;
    }

    public double getMinSalePrice() {
        return MinSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        MinSalePrice = minSalePrice;
    }

    public String getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        RetailPrice = retailPrice;
    }

    public String getSupNo() {
        return SupNo;
    }

    public void setSupNo(String supNo) {
        SupNo = supNo;
    }

    public String getSupName() {
        return SupName;
    }

    public void setSupName(String supName) {
        SupName = supName;
    }

    public String getPyStr() {
        return PyStr;
    }

    public void setPyStr(String pyStr) {
        PyStr = pyStr;
    }

    public String getShelfName() {
        return ShelfName;
    }

    public void setShelfName(String shelfName) {
        ShelfName = shelfName;
    }

    public String getFreshFlag() {
        return FreshFlag;
    }

    public void setFreshFlag(String freshFlag) {
        FreshFlag = freshFlag;
    }

    public String getLifecycleFlag() {
        return LifecycleFlag;
    }

    public void setLifecycleFlag(String lifecycleFlag) {
        LifecycleFlag = lifecycleFlag;
    }

    public String getDeliveryPrice() {
        return DeliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        DeliveryPrice = deliveryPrice;
    }

    public String getPoolFlag() {
        return PoolFlag;
    }

    public void setPoolFlag(String poolFlag) {
        PoolFlag = poolFlag;
    }

    public String getCtrlStockFlag() {
        return CtrlStockFlag;
    }

    public void setCtrlStockFlag(String ctrlStockFlag) {
        CtrlStockFlag = ctrlStockFlag;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getProductArea() {
        return ProductArea;
    }

    public void setProductArea(String productArea) {
        ProductArea = productArea;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    public String getVipPrice2() {
        return VipPrice2;
    }

    public void setVipPrice2(String vipPrice2) {
        VipPrice2 = vipPrice2;
    }

    public String getVipPrice3() {
        return VipPrice3;
    }

    public void setVipPrice3(String vipPrice3) {
        VipPrice3 = vipPrice3;
    }

    public String getPsUnitNo() {
        return PsUnitNo;
    }

    public void setPsUnitNo(String psUnitNo) {
        PsUnitNo = psUnitNo;
    }

    public String getPsSize() {
        return PsSize;
    }

    public void setPsSize(String psSize) {
        PsSize = psSize;
    }

    public String getPOSBargainingFlag() {
        return POSBargainingFlag;
    }

    public void setPOSBargainingFlag(String POSBargainingFlag) {
        this.POSBargainingFlag = POSBargainingFlag;
    }

    public double getPsSpec() {
        return PsSpec;
    }

    public void setPsSpec(double psSpec) {
        PsSpec = psSpec;
    }

    public String getGradeItem() {
        return GradeItem;
    }

    public void setGradeItem(String gradeItem) {
        GradeItem = gradeItem;
    }

    public String getServesItemFlag() {
        return ServesItemFlag;
    }

    public void setServesItemFlag(String servesItemFlag) {
        ServesItemFlag = servesItemFlag;
    }

    public String getItemPicUrl() {
        return ItemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        ItemPicUrl = itemPicUrl;
    }

    public String getComboFlag() {
        return ComboFlag;
    }

    public void setComboFlag(String comboFlag) {
        ComboFlag = comboFlag;
    }

    public String getClassifyFlag() {
        return ClassifyFlag;
    }

    public void setClassifyFlag(String classifyFlag) {
        ClassifyFlag = classifyFlag;
    }

    public String getPosDiscount() {
        return PosDiscount;
    }

    public void setPosDiscount(String posDiscount) {
        PosDiscount = posDiscount;
    }

    public String getLogisticsMode() {
        return LogisticsMode;
    }

    public void setLogisticsMode(String logisticsMode) {
        LogisticsMode = logisticsMode;
    }

    public String getXDDFlag() {
        return XDDFlag;
    }

    public void setXDDFlag(String XDDFlag) {
        this.XDDFlag = XDDFlag;
    }

    /**
     * Returns "1" when the stored factor parses to 0, so a "0" stored by the constructor reads as
     * "1". Any other value, such as "12", is returned unchanged as the stored string.
     */
    public String getPfFactor() {
        if (CommonUtils.parseDoubleSafe(PfFactor) == 0) {
            return "1";
        }
        return PfFactor;
    }

    /**
     * Normalizes on write: setPfFactor("0") stores "1", while setPfFactor("6") stores "6" as
     * given.
     */
    public void setPfFactor(String pfFactor) {
        PfFactor = (CommonUtils.parseDoubleSafe(pfFactor) == 0) ? "1" : pfFactor;
    }

    /**
     * A null or blank stored unit reads as "件", the same value as the field's initializer, so this
     * getter never returns null or blank.
     */
    public String getPfUnitNo() {
        if (CommonUtils.isNullOrBlank(PfUnitNo)) {
            return "件";
        }
        return PfUnitNo;
    }

    /**
     * setPfUnitNo(null) stores "件"; any non-blank string is stored unchanged.
     */
    public void setPfUnitNo(String pfUnitNo) {
        PfUnitNo = CommonUtils.isNullOrBlank(pfUnitNo) ? "件" : pfUnitNo;
    }

    /**
     * Applies the same zero-to-"1" rule as getPfFactor to the purchase factor, so a stored "0"
     * reads as "1".
     */
    public String getCgSpec() {
        if (CommonUtils.parseDoubleSafe(CgSpec) == 0) {
            return "1";
        }
        return CgSpec;
    }

    /**
     * Stores "1" in place of any value that parses to 0: setCgSpec("0") keeps "1", while
     * setCgSpec("24") keeps "24".
     */
    public void setCgSpec(String cgSpec) {
        CgSpec = (CommonUtils.parseDoubleSafe(cgSpec) == 0) ? "1" : cgSpec;
    }

    /**
     * Applies the same blank-to-"件" fallback as getPfUnitNo to the purchase unit, so the result is
     * never null or blank.
     */
    public String getCgUnitNo() {
        if (CommonUtils.isNullOrBlank(CgUnitNo)) {
            return "件";
        }
        return CgUnitNo;
    }

    /**
     * A null argument stores "件"; any non-blank value is kept as given.
     */
    public void setCgUnitNo(String cgUnitNo) {
        CgUnitNo = CommonUtils.isNullOrBlank(cgUnitNo) ? "件" : cgUnitNo;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public String getValidDays() {
        return ValidDays;
    }

    public void setValidDays(String validDays) {
        ValidDays = validDays;
    }

    public String getProductDate() {
        return ProductDate;
    }

    public void setProductDate(String productDate) {
        ProductDate = productDate;
    }

    public String getValidDateFlag() {
        return ValidDateFlag;
    }

    public void setValidDateFlag(String validDateFlag) {
        ValidDateFlag = validDateFlag;
    }

    public String getPOSPresentFlag() {
        return POSPresentFlag;
    }

    public void setPOSPresentFlag(String POSPresentFlag) {
        this.POSPresentFlag = POSPresentFlag;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * SelfPurchaseFlag is declared after its accessors at the end of the class. It is not a
     * constructor parameter, so it stays null until setSelfPurchaseFlag is called.
     */
    public String getSelfPurchaseFlag() {
        return SelfPurchaseFlag;
    }

    public void setSelfPurchaseFlag(String selfPurchaseFlag) {
        SelfPurchaseFlag = selfPurchaseFlag;
    }

    private String SelfPurchaseFlag;

}
