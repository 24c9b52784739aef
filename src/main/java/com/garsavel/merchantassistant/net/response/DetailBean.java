/*
 * Holds one item row of a document: identifiers, prices, quantities, pack units and flags, as a
 * mutable bean that Gson fills from responses and that can be copied by Java serialization or
 * clone(). Nearly every accessor reads or writes a single field. A few getters fill an empty field
 * on first read and cache the result: they query ItemHelper for the Item row, or ItemSupHelper for
 * the ItemSup record. getPoolFlag and getCtrlStockFlag let ItemSup values override the stored
 * flags on some ERP versions. The pack-unit getters and setters swap zero or blank input for
 * defaults, because Gson and the all-args constructor write the fields without going through the
 * setters.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.ItemSupHelper;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import app.util.CommonUtils;

public class DetailBean implements MathDifferenceHelper2.IMath, CheckErrorMsgHelper.IErrorMsg, Serializable, Cloneable {

    /**
     * Java serialization checks this value against the one stored in a stream. Changing it makes
     * earlier serialized DetailBean data fail to load. Because the value is fixed rather than
     * computed, adding fields keeps old streams readable.
     */
    private static final long serialVersionUID = 1799536216638514330L;
    /** id */
    private Long              id;
    /** 商 品 ID 商品主键 */
    private String            ItemId;
    /** 业 务 流 水   */
    private String            FlowId;
    /** 单 据 编 号   */
    private String            SheetNo;
    /** 商 品 客 码   */
    @SerializedName(alternate = "ItemSubNo", value = "ItemSubno")
    private String            ItemSubno;
    /** 商 品 条 码   */
    private String            ItemBarcode;
    /** 主 条 码   */
    private String            ItemMainBarcode;
    /** 单 位 编 码商 品 基 本 单 位   */
    private String            UnitNo;
    /** 单 位 换 算商 品 基 本 单 位   */
    private double            UnitFactor;
    /** 实 际 售 价商品实际售价*/
    private String            ActuralPrice;
    /** 实 际 数 量商品实际数量*/
    private String            ActuralQty;
    /** 原 售 价商品原售价*/
    private String            OriginalPrice;
    /**
     * OriginalQty carries the SerializedName value "OldQty", and the OldQty field further down carries
     * "OriginalQty". The two names are crossed, so rename or change either one only together with
     * the other.
     */
    @SerializedName("OldQty")
    /** 原 数 量商品原数量*/
    private String            OriginalQty;
    /** 原 折 让 金 额   */
    private String            SubAmt;
    /** 产 品 製 造 日 期   */
    private String            ProductDate;
    /** 原 FlowId   */
    private String            OldFlowId;
    /** 生 命 周 期   */
    private String            LifecycleFlag;
    /** 供 应 商 编 号   */
    private String            SupNo;
    /** 商 品 分 类 編 號   */
    private String            ItemClsId;
    /** 抽 盘 日 期   */
    private String            CheckDate;
    /** 复 盘 标 示   */
    private String            ReCheckFlag;
    /** 生 鲜 区 分   */
    private String            FreshFlag;
    /** vip 自 定 义 售 价vip 格*/
    private String            VipPrice;

    /**
     * VipPrice2 and VipPrice3 carry no alias, so Gson reads them only from keys spelled exactly
     * VipPrice2 and VipPrice3. They are text like VipPrice, so callers parse them when they need a
     * number.
     */
    private String            VipPrice2;
    private String            VipPrice3;
    /** 品 牌 編 號品 牌 代 號*/
    private String            ItemBrandId;
    /** 产 品 名 称   */
    private String            ItemName;
    /** 规 格   */
    private String            ItemSize;
    /** 售 价   */
    @SerializedName("SalePrice")
    private String            RetailPrice;
    /** 售 价   */
    private String            SalesPrice;
    /** 进 价   */
    private String            PurchasePrice;
    /** 成 本 价   */
    private String            itemPrice;
    /** 供 应 商 名 称   */
    private String            SupName;
    /** 配 送 价   */
    private String            DeliveryPrice;
    /** 定 价   */
    private String            PoolFlag;
    /** 库 存 管 控   */
    private String            CtrlStockFlag;
    /** 商 品 种 类   */
    private String            ItemType;
    /** 备 注   */
    private String            Memo;
    /** 还 原 商 品 编 号   */
    private String        ResItem;
    /** 保 底 价   */
    private double            MinSalePrice;
    /** 扣 点千 分 率*/
    private double           DeductRate;
    /** 价 格 调 整 原 因*/
    private String            Msg;
    /** 可 退 金 额 （退 單 时 返 回）   */
    private String            ResAmt;
    /** 使 用 还 原 退 货 參 數   */
    private String            Ret;
    /** 组 合 品 区 分*/
    private String            SpecFlag;
    /** 组 合 品 明 细 编 号   */
    private String            SpecFlowId;
    /** 源单据组合品标示*/
    private String            sourceSpecFlag;
    /** 是否赠送赠送标示*/
    private boolean           giveAway;
    /** 原 进 价   */
    private String            OldPurchasePrice;
    /** 新 进 价   */
    private String            NewPurchasePrice;
    /** 原 售 价   */
    private String            OldRetailPrice;
    /** 新 售 价   */
    private String            NewRetailPrice;
    /** 原 售 价   */
    private String            OldSalesPrice;
    /** 新 售 价   */
    private String            NewSalesPrice;
    /** 原 VIPA 價   */
    private String            OldVipPrice;
    /** 新 VIPA 價   */
    private String            NewVipPrice;
    /** 原 VIPB 價   */
    private String            OldVipPrice2;
    /** 新 VIPB 價   */
    private String            NewVipPrice2;
    /** 原 VIPC 價   */
    private String            OldVipPrice3;
    /** 新 VIPC 價   */
    private String            NewVipPrice3;
    /** 原 配 送 價   */
    private String            OldDeliveryPrice;
    /** 新 配 送 價   */
    private String            NewDeliveryPrice;
    /** 订 货 分 类   */
    private String            OrderKind;
    /** 鲜 食 组 合 品   */
    private boolean           Fresh;
    /** 公 斤 換 算 數 量 屬 性   */
    private double            PsSpec;
    /** pos 特 殊 议 价 使 用*/
    private String            POSBargainingFlag;
    /** 当 品 等 置 为Yes判 别 是 否 是 主 品时 此 属 性 有 明 值*/
    private String            GradeItem;
    /** 门 店 服 务 区 分*/
    private String            ServesItemFlag;
    /** 箱 入 数原 包 装 单 位 换 算 值*/
    private String            Pcs;
    /** 原 箱 入 数 换 算 数*/
    private String            OldPcs;
    /** 事 业 部   */
    private String            businessUnit;
    /** 单 据 里 面 产 品 录 入 顺 序   */
    private String            VoucherItemSequence;
    /** 原 始 数   */
    private String            InitiallyQty;
    /** 复 原 数   */
    private String            ReplayQty;
    /** 原 包 装 单 位 换 算 数*/
    private String            PfFactor;
    /** 原 包 装 单 位 编 码   */
    private String            PfUnitNo;
    /** 经 销 业 态 商 品 箱 入 数   */
    private String            CgSpec;
    /** 经 销 业 态 商 品 可 销 售 包 装 单 位 编 码*/
    private String            CgUnitNo;
    /** 是否选中*/
    private boolean           select;
    /** 配送价格标志*/
    private String            DeliveryPriceFlag;
    /** 是否参与积分*/
    private String            isCalScore;
    /** goodsId*/
    private String            GoodsId;
    /** 品牌id*/
    private String            BrandCode;
    /** 商品明细ID*/
    private String            SourceDetailId;
    /**
     * The annotation repeats the field's own name, so its only effect is to pin the JSON key:
     * renaming the field later still reads and writes ValidDate. The javadoc placed after the
     * annotation still documents this field.
     */
    @SerializedName("ValidDate")
    /** 有效日期*/
    private String            ValidDate;
    /** 效期天数*/
    @SerializedName("ValidDays")
    private String            ValidDays;
    /** 储位*/
    private String            locationCode;
    /** 序列号*/
    private String            detailId;
    /** 效期管控*/
    private String            ValidDateFlag;
    /** 独码管控*/
    private String            uniqueCodeFlag;
    /** 独码*/
    private String            bottleCode;

    /**
     * Gson builds objects through a no-argument constructor when one exists. A JSON object that
     * omits UnitNo, ItemSize, ResItem or the four pack fields therefore keeps these defaults
     * instead of null. Starting ResItem as empty keeps the non-YunFan branch of isFresh() from
     * counting it. PfFactor and CgSpec start at "1.0", which parses as non-zero, so their getters
     * return the stored text rather than substituting "1".
     */
    public DetailBean() {
        UnitNo = "";
        ItemSize = "";
        ResItem = "";
        PfFactor = "1.0";
        PfUnitNo = "件";
        CgSpec = "1.0";
        CgUnitNo = "件";
    }

    /**
     * Arguments are positional and most of them are Strings, so swapping two arguments in a call
     * still compiles and quietly mixes up fields. Every value is copied straight into its field
     * without the normalizing setters. A zero pfFactor or cgSpec, or a blank pfUnitNo or cgUnitNo,
     * is therefore stored as given and is masked only when read through the getters. Fields
     * declared after isFresh() are not parameters and keep their initializers: StockQty and
     * canReturnQty 0.0, multipleUnit 0, PosDiscount "1", isLandOrderSearch false, the rest null or
     * false.
     */
    public DetailBean(Long id, String itemId, String flowId, String sheetNo, String itemSubno, String itemBarcode,
                      String itemMainBarcode, String unitNo, double unitFactor, String acturalPrice, String acturalQty,
                      String originalPrice, String originalQty, String subAmt, String productDate, String oldFlowId,
                      String lifecycleFlag, String supNo, String itemClsId, String checkDate, String reCheckFlag,
                      String freshFlag, String vipPrice, String vipPrice2, String vipPrice3, String itemBrandId,
                      String itemName, String itemSize, String retailPrice, String salesPrice, String purchasePrice,
                      String itemPrice, String supName, String deliveryPrice, String poolFlag, String ctrlStockFlag,
                      String itemType, String memo, String resItem, double minSalePrice, double deductRate, String msg,
                      String resAmt, String ret, String specFlag, String specFlowId, String sourceSpecFlag,
                      boolean giveAway, String oldPurchasePrice, String newPurchasePrice, String oldRetailPrice,
                      String newRetailPrice, String oldSalesPrice, String newSalesPrice, String oldVipPrice,
                      String newVipPrice, String oldVipPrice2, String newVipPrice2, String oldVipPrice3,
                      String newVipPrice3, String oldDeliveryPrice, String newDeliveryPrice, String orderKind,
                      boolean fresh, double psSpec, String posBargainingFlag, String gradeItem, String servesItemFlag,
                      String pcs, String oldPcs, String businessUnit, String voucherItemSequence, String initiallyQty,
                      String replayQty, String pfFactor, String pfUnitNo, String cgSpec, String cgUnitNo,
                      boolean select, String deliveryPriceFlag, String isCalScore, String goodsId, String brandCode,
                      String sourceDetailId, String validDate, String validDays, String locationCode,String detailId ,String ValidDateFlag,
                      String uniqueCodeFlag,String bottleCode) {
        // Every assignment uses this. for consistency. The prefix is strictly needed only for
        // ValidDateFlag, whose parameter name equals the field name; without it, that line would
        // assign the parameter to itself.
        this.id = id;
        this.ItemId = itemId;
        this.FlowId = flowId;
        this.SheetNo = sheetNo;
        this.ItemSubno = itemSubno;
        this.ItemBarcode = itemBarcode;
        this.ItemMainBarcode = itemMainBarcode;
        this.UnitNo = unitNo;
        this.UnitFactor = unitFactor;
        this.ActuralPrice = acturalPrice;
        this.ActuralQty = acturalQty;
        this.OriginalPrice = originalPrice;
        this.OriginalQty = originalQty;
        this.SubAmt = subAmt;
        this.ProductDate = productDate;
        this.OldFlowId = oldFlowId;
        this.LifecycleFlag = lifecycleFlag;
        this.SupNo = supNo;
        this.ItemClsId = itemClsId;
        this.CheckDate = checkDate;
        this.ReCheckFlag = reCheckFlag;
        this.FreshFlag = freshFlag;
        this.VipPrice = vipPrice;
        this.VipPrice2 = vipPrice2;
        this.VipPrice3 = vipPrice3;
        this.ItemBrandId = itemBrandId;
        this.ItemName = itemName;
        this.ItemSize = itemSize;
        this.RetailPrice = retailPrice;
        this.SalesPrice = salesPrice;
        this.PurchasePrice = purchasePrice;
        this.itemPrice = itemPrice;
        this.SupName = supName;
        this.DeliveryPrice = deliveryPrice;
        this.PoolFlag = poolFlag;
        this.CtrlStockFlag = ctrlStockFlag;
        this.ItemType = itemType;
        this.Memo = memo;
        this.ResItem = resItem;
        this.MinSalePrice = minSalePrice;
        this.DeductRate = deductRate;
        this.Msg = msg;
        this.ResAmt = resAmt;
        this.Ret = ret;
        this.SpecFlag = specFlag;
        this.SpecFlowId = specFlowId;
        this.sourceSpecFlag = sourceSpecFlag;
        this.giveAway = giveAway;
        this.OldPurchasePrice = oldPurchasePrice;
        this.NewPurchasePrice = newPurchasePrice;
        this.OldRetailPrice = oldRetailPrice;
        this.NewRetailPrice = newRetailPrice;
        this.OldSalesPrice = oldSalesPrice;
        this.NewSalesPrice = newSalesPrice;
        this.OldVipPrice = oldVipPrice;
        this.NewVipPrice = newVipPrice;
        this.OldVipPrice2 = oldVipPrice2;
        this.NewVipPrice2 = newVipPrice2;
        this.OldVipPrice3 = oldVipPrice3;
        this.NewVipPrice3 = newVipPrice3;
        this.OldDeliveryPrice = oldDeliveryPrice;
        this.NewDeliveryPrice = newDeliveryPrice;
        this.OrderKind = orderKind;
        this.Fresh = fresh;
        this.PsSpec = psSpec;
        this.POSBargainingFlag = posBargainingFlag;
        this.GradeItem = gradeItem;
        this.ServesItemFlag = servesItemFlag;
        this.Pcs = pcs;
        this.OldPcs = oldPcs;
        this.businessUnit = businessUnit;
        this.VoucherItemSequence = voucherItemSequence;
        this.InitiallyQty = initiallyQty;
        this.ReplayQty = replayQty;
        this.PfFactor = pfFactor;
        this.PfUnitNo = pfUnitNo;
        this.CgSpec = cgSpec;
        this.CgUnitNo = cgUnitNo;
        this.select = select;
        this.DeliveryPriceFlag = deliveryPriceFlag;
        this.isCalScore = isCalScore;
        this.GoodsId = goodsId;
        this.BrandCode = brandCode;
        this.SourceDetailId = sourceDetailId;
        this.ValidDate = validDate;
        this.ValidDays = validDays;
        this.locationCode = locationCode;//储位
        this.detailId = detailId;//序列号
        this.ValidDateFlag = ValidDateFlag;//效期控管
        this.uniqueCodeFlag = uniqueCodeFlag;//独码管控
        this.bottleCode = bottleCode;//独码
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A null or empty ItemId reads as "", and any other value comes back trimmed: a stored " 1001
     * " returns "1001". The lazy lookups in this class pass this result to ItemHelper.getItem, so
     * they never query with surrounding spaces or null. The field itself keeps its spaces, and
     * toString prints it untrimmed.
     */
    @Override
    public String getItemId() {
        if (TextUtils.isEmpty(ItemId)) {
            return "";
        }
        return ItemId.trim();
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getFlowId() {
        return FlowId;
    }

    public void setFlowId(String flowId) {
        FlowId = flowId;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    @Override
    public String getItemSubno() {
        return ItemSubno;
    }

    public void setItemSubno(String itemSubno) {
        ItemSubno = itemSubno;
    }

    public String getItemBarcode() {
        return ItemBarcode;
    }

    /**
     * Prefers the barcode and falls back to the subno. With barcode "690123" and subno "A01" it
     * returns "690123". If CommonUtils.isNotBlank rejects the barcode, it returns "A01" even when
     * the subno is itself empty. getBarcode, by contrast, always returns the subno.
     */
    public String getDisplayBarcode() {
        if (CommonUtils.isNotBlank(getItemBarcode())) {
            return getItemBarcode();
        } else {
            return getItemSubno();
        }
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

    public String getUnitNo() {
        return UnitNo;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    public double getUnitFactor() {
        return UnitFactor;
    }

    public void setUnitFactor(double unitFactor) {
        UnitFactor = unitFactor;
    }

    public String getActuralPrice() {
        return ActuralPrice;
    }

    public void setActuralPrice(String acturalPrice) {
        ActuralPrice = acturalPrice;
    }

    public String getActuralQty() {
        return ActuralQty;
    }

    public void setActuralQty(String acturalQty) {
        ActuralQty = acturalQty;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getOriginalQty() {
        return OriginalQty;
    }

    public void setOriginalQty(String originalQty) {
        OriginalQty = originalQty;
    }

    public String getSubAmt() {
        return SubAmt;
    }

    public void setSubAmt(String subAmt) {
        SubAmt = subAmt;
    }

    public String getProductDate() {
        return ProductDate;
    }

    public void setProductDate(String productDate) {
        ProductDate = productDate;
    }

    public String getOldFlowId() {
        return OldFlowId;
    }

    public void setOldFlowId(String oldFlowId) {
        OldFlowId = oldFlowId;
    }

    /**
     * Fills the flag on first read from the Item row found by the trimmed item ID and stores it,
     * so later reads and toString see it. Only null starts the lookup, so an empty string is kept
     * as it is. If no Item is found the field stays null and every later call queries again. A
     * value set through the setter or by Gson is never overwritten.
     */
    public String getLifecycleFlag() {
        if (null == LifecycleFlag) {
            Item item = ItemHelper.getItem(getItemId());
            if (null != item) {
                LifecycleFlag = item.getLifecycleFlag();
            }
        }
        return LifecycleFlag;
    }

    public void setLifecycleFlag(String lifecycleFlag) {
        LifecycleFlag = lifecycleFlag;
    }

    public String getSupNo() {
        return SupNo;
    }

    public void setSupNo(String supNo) {
        SupNo = supNo;
    }

    /**
     * Unlike getLifecycleFlag, this tests with TextUtils.isEmpty, so both null and "" trigger a
     * reload from the Item row. If the Item's own class ID is empty, the field takes that empty
     * value and the next call looks it up again.
     */
    public String getItemClsId() {
        if (TextUtils.isEmpty(ItemClsId)) {
            Item item = ItemHelper.getItem(getItemId());
            if (null != item) {
                ItemClsId = item.getItemClsId();
            }
        }
        return ItemClsId;
    }

    public void setItemClsId(String itemClsId) {
        ItemClsId = itemClsId;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    /**
     * This second accessor pair reads and writes the same CheckDate field as getCheckDate and
     * setCheckDate, so a value set through either pair is seen by both. Keep both pairs pointed at
     * CheckDate when changing this field.
     */
    public String getCeckdDate() {
        return CheckDate;
    }

    public void setCeckdDate(String checkDate) {
        CheckDate = checkDate;
    }

    public String getReCheckFlag() {
        return ReCheckFlag;
    }

    public void setReCheckFlag(String reCheckFlag) {
        ReCheckFlag = reCheckFlag;
    }

    /**
     * This pair differs from getReCheckFlag and setReCheckFlag only in the case of one letter, and
     * both pairs share the ReCheckFlag field. A bean tool that derives property names from getters
     * sees two properties backed by one value.
     */
    public String getRecheckFlag() {
        return ReCheckFlag;
    }

    public void setRecheckFlag(String recheckFlag) {
        ReCheckFlag = recheckFlag;
    }

    public String getFreshFlag() {
        return FreshFlag;
    }

    public void setFreshFlag(String freshFlag) {
        FreshFlag = freshFlag;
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

    public String getItemBrandId() {
        return ItemBrandId;
    }

    public void setItemBrandId(String itemBrandId) {
        ItemBrandId = itemBrandId;
    }

    @Override
    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public String getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        RetailPrice = retailPrice;
    }

    public String getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        SalesPrice = salesPrice;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getSupName() {
        return SupName;
    }

    public void setSupName(String supName) {
        SupName = supName;
    }

    public String getDeliveryPrice() {
        return DeliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        DeliveryPrice = deliveryPrice;
    }

    /**
     * The ErpVersionType check runs first, so other versions return the stored PoolFlag without
     * touching ItemSup. On matching versions, a non-empty saleWay on the ItemSup record wins over
     * the field. If no record is found or its saleWay is empty, the field is returned. getItemSup
     * caches a found record, so the three calls here cost at most one lookup; when nothing is
     * found, each call queries again. setPoolFlag only changes the fallback value, which ItemSup
     * can hide on those versions.
     */
    public String getPoolFlag() {
        if (ErpVersionType.isZhiHaiJingOrYunJing() && null != getItemSup()
                && !TextUtils.isEmpty(getItemSup().getSaleWay())) {
            return getItemSup().getSaleWay();
        } else {
            return PoolFlag;
        }
    }

    public void setPoolFlag(String poolFlag) {
        PoolFlag = poolFlag;
    }

    /**
     * This follows the same rule as getPoolFlag but with the record's stockFlag. On matching
     * versions, a non-empty ItemSup stockFlag hides whatever setCtrlStockFlag stored. toString
     * prints the raw field, so it can differ from what this getter returns.
     */
    public String getCtrlStockFlag() {
        if (ErpVersionType.isZhiHaiJingOrYunJing() && null != getItemSup()
                && !TextUtils.isEmpty(getItemSup().getStockFlag())) {
            return getItemSup().getStockFlag();
        } else {
            return CtrlStockFlag;
        }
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

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getResItem() {
        return ResItem;
    }

    public void setResItem(String resItem) {
        ResItem = resItem;
    }

    public double getMinSalePrice() {
        return MinSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        MinSalePrice = minSalePrice;
    }

    public double getDeductRate() {
        return DeductRate;
    }

    public void setDeductRate(double deductRate) {
        DeductRate = deductRate;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getResAmt() {
        return ResAmt;
    }

    public void setResAmt(String resAmt) {
        ResAmt = resAmt;
    }

    public String getRet() {
        return Ret;
    }

    public void setRet(String ret) {
        Ret = ret;
    }

    public String getSpecFlag() {
        return SpecFlag;
    }

    public void setSpecFlag(String specFlag) {
        SpecFlag = specFlag;
    }

    public String getSpecFlowId() {
        return SpecFlowId;
    }

    public void setSpecFlowId(String specFlowId) {
        SpecFlowId = specFlowId;
    }

    public String getSourceSpecFlag() {
        return sourceSpecFlag;
    }

    public void setSourceSpecFlag(String sourceSpecFlag) {
        this.sourceSpecFlag = sourceSpecFlag;
    }

    /**
     * isGiveAway and getGiveAway both return the same giveAway field. Both names are kept so that
     * either the is-form or the get-form of the accessor finds it.
     */
    public boolean isGiveAway() {
        return giveAway;
    }

    public boolean getGiveAway() {
        return giveAway;
    }

    public void setGiveAway(boolean giveAway) {
        this.giveAway = giveAway;
    }

    public String getOldPurchasePrice() {
        return OldPurchasePrice;
    }

    public void setOldPurchasePrice(String oldPurchasePrice) {
        OldPurchasePrice = oldPurchasePrice;
    }

    public String getNewPurchasePrice() {
        return NewPurchasePrice;
    }

    public void setNewPurchasePrice(String newPurchasePrice) {
        NewPurchasePrice = newPurchasePrice;
    }

    public String getOldRetailPrice() {
        return OldRetailPrice;
    }

    public void setOldRetailPrice(String oldRetailPrice) {
        OldRetailPrice = oldRetailPrice;
    }

    public String getNewRetailPrice() {
        return NewRetailPrice;
    }

    public void setNewRetailPrice(String newRetailPrice) {
        NewRetailPrice = newRetailPrice;
    }

    public String getOldSalesPrice() {
        return OldSalesPrice;
    }

    public void setOldSalesPrice(String oldSalesPrice) {
        OldSalesPrice = oldSalesPrice;
    }

    public String getNewSalesPrice() {
        return NewSalesPrice;
    }

    public void setNewSalesPrice(String newSalesPrice) {
        NewSalesPrice = newSalesPrice;
    }

    public String getOldVipPrice() {
        return OldVipPrice;
    }

    public void setOldVipPrice(String oldVipPrice) {
        OldVipPrice = oldVipPrice;
    }

    public String getNewVipPrice() {
        return NewVipPrice;
    }

    public void setNewVipPrice(String newVipPrice) {
        NewVipPrice = newVipPrice;
    }

    public String getOldVipPrice2() {
        return OldVipPrice2;
    }

    public void setOldVipPrice2(String oldVipPrice2) {
        OldVipPrice2 = oldVipPrice2;
    }

    public String getNewVipPrice2() {
        return NewVipPrice2;
    }

    public void setNewVipPrice2(String newVipPrice2) {
        NewVipPrice2 = newVipPrice2;
    }

    public String getOldVipPrice3() {
        return OldVipPrice3;
    }

    public void setOldVipPrice3(String oldVipPrice3) {
        OldVipPrice3 = oldVipPrice3;
    }

    public String getNewVipPrice3() {
        return NewVipPrice3;
    }

    public void setNewVipPrice3(String newVipPrice3) {
        NewVipPrice3 = newVipPrice3;
    }

    public String getOldDeliveryPrice() {
        return OldDeliveryPrice;
    }

    public void setOldDeliveryPrice(String oldDeliveryPrice) {
        OldDeliveryPrice = oldDeliveryPrice;
    }

    public String getNewDeliveryPrice() {
        return NewDeliveryPrice;
    }

    public void setNewDeliveryPrice(String newDeliveryPrice) {
        NewDeliveryPrice = newDeliveryPrice;
    }

    public String getOrderKind() {
        return OrderKind;
    }

    public void setOrderKind(String orderKind) {
        OrderKind = orderKind;
    }

    /**
     * Fresh is a stored boolean filled from the key of the same name. isFresh() works its answer
     * out from ResItem and FreshFlag and never reads this field, so the two can disagree.
     */
    public boolean getFresh() {
        return Fresh;
    }

    public void setFresh(boolean fresh) {
        Fresh = fresh;
    }

    public double getPsSpec() {
        return PsSpec;
    }

    public void setPsSpec(double psSpec) {
        PsSpec = psSpec;
    }

    public String getPOSBargainingFlag() {
        return POSBargainingFlag;
    }

    public void setPOSBargainingFlag(String POSBargainingFlag) {
        this.POSBargainingFlag = POSBargainingFlag;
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

    public String getPcs() {
        return Pcs;
    }

    public void setPcs(String pcs) {
        Pcs = pcs;
    }

    public String getOldPcs() {
        return OldPcs;
    }

    public void setOldPcs(String oldPcs) {
        OldPcs = oldPcs;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getVoucherItemSequence() {
        return VoucherItemSequence;
    }

    public void setVoucherItemSequence(String voucherItemSequence) {
        VoucherItemSequence = voucherItemSequence;
    }

    public String getInitiallyQty() {
        return InitiallyQty;
    }

    public void setInitiallyQty(String initiallyQty) {
        InitiallyQty = initiallyQty;
    }

    public String getReplayQty() {
        return ReplayQty;
    }

    public void setReplayQty(String replayQty) {
        ReplayQty = replayQty;
    }

    /**
     * Reads "1" whenever CommonUtils.parseDoubleSafe gives 0.0 for the stored text. That covers a
     * zero written by Gson or by the all-args constructor, neither of which goes through
     * setPfFactor. For example, a stored "0" reads "1", while a stored "12" reads "12". The no-arg
     * default "1.0" is non-zero, so it is returned unchanged.
     */
    public String getPfFactor() {
        if (CommonUtils.parseDoubleSafe(PfFactor) == 0.0) {
            return "1";
        }
        return PfFactor;
    }

    /**
     * Applies the same zero check when storing, so after a setter call toString and serialization,
     * which read the field directly, show "1" rather than the zero. Any other text, parsable or
     * not by the caller's standards, is stored as given.
     */
    public void setPfFactor(String pfFactor) {
        if (CommonUtils.parseDoubleSafe(pfFactor) == 0.0) {
            PfFactor = "1";
        } else {
            PfFactor = pfFactor;
        }
    }

    /**
     * Returns the same default unit code that the no-arg constructor assigns whenever
     * CommonUtils.isNullOrBlank accepts the stored value. This covers values that Gson or the
     * all-args constructor wrote past the setter.
     */
    public String getPfUnitNo() {
        if (CommonUtils.isNullOrBlank(PfUnitNo)) {
            return "件";
        }
        return PfUnitNo;
    }

    /**
     * Stores the default unit code in place of any value that isNullOrBlank accepts, so the field
     * and the getter agree after a setter call.
     */
    public void setPfUnitNo(String pfUnitNo) {
        if (CommonUtils.isNullOrBlank(pfUnitNo)) {
            PfUnitNo = "件";
        } else {
            PfUnitNo = pfUnitNo;
        }
    }

    /**
     * Same zero rule as getPfFactor: a stored CgSpec that parses to 0.0 reads "1". For example,
     * "0" reads "1" and "24" reads "24".
     */
    public String getCgSpec() {
        if (CommonUtils.parseDoubleSafe(CgSpec) == 0.0) {
            return "1";
        }
        return CgSpec;
    }

    /**
     * Replaces a zero-valued cgSpec with "1" at write time, matching setPfFactor.
     */
    public void setCgSpec(String cgSpec) {
        if (CommonUtils.parseDoubleSafe(cgSpec) == 0.0) {
            CgSpec = "1";
        } else {
            CgSpec = cgSpec;
        }
    }

    /**
     * Same blank rule as getPfUnitNo, returning the constructor's default unit code.
     */
    public String getCgUnitNo() {
        if (CommonUtils.isNullOrBlank(CgUnitNo)) {
            return "件";
        }
        return CgUnitNo;
    }

    /**
     * Stores the default unit code for blank input, so the field never keeps a blank value that
     * came through this setter.
     */
    public void setCgUnitNo(String cgUnitNo) {
        if (CommonUtils.isNullOrBlank(cgUnitNo)) {
            CgUnitNo = "件";
        } else {
            CgUnitNo = cgUnitNo;
        }
    }

    /**
     * getSelect and isSelect both return the select field, so either naming style resolves to the
     * same flag.
     */
    public boolean getSelect() {
        return select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDeliveryPriceFlag() {
        return DeliveryPriceFlag;
    }

    public void setDeliveryPriceFlag(String deliveryPriceFlag) {
        DeliveryPriceFlag = deliveryPriceFlag;
    }

    public String getIsCalScore() {
        return isCalScore;
    }

    public void setIsCalScore(String isCalScore) {
        this.isCalScore = isCalScore;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String getSourceDetailId() {
        return SourceDetailId;
    }

    public void setSourceDetailId(String sourceDetailId) {
        SourceDetailId = sourceDetailId;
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

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getValidDateFlag() {
        return ValidDateFlag;
    }

    public void setValidDateFlag(String validDateFlag) {
        this.ValidDateFlag = validDateFlag;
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

    /**
     * A static overload, so a raw flag can be tested without a bean. It is true only when
     * isNotBlank passes and the flag is "Z" in either case or exactly "1". "z", "Z" and "1" give
     * true; "0", "Y" and "11" give false.
     */
    public static boolean isFresh(String freshFlag) {
        return CommonUtils.isNotBlank(freshFlag) && ("Z".equalsIgnoreCase(freshFlag) || "1".equals(freshFlag));
    }

    /**
     * YunFan builds hand the whole decision to DetailBeanHelper. Other builds count the row as
     * fresh when ResItem passes isNotBlank or FreshFlag equals "Z" ignoring case. Unlike the
     * static overload, a FreshFlag of "1" alone is not enough here. The method reads the fields
     * directly rather than through getters, so no Item lookup runs on the non-YunFan branch.
     */
    public boolean isFresh() {
        if (ErpVersionType.isYunFan()) {
            return DetailBeanHelper.isFresh(this);
        } else {
            return (CommonUtils.isNotBlank(ResItem) || "Z".equalsIgnoreCase(FreshFlag));
        }
    }

    /** 库存数 */
    private double            StockQty;
    private double            FewDaysSellQty;
    /** 最小配送数量 */
    private String            MinDeliveryQty;
    /**
     * A double field left out of the JSON stays 0.0. For StockQty, FewDaysSellQty and DCStockQty,
     * a zero therefore cannot be told apart from a missing value.
     */
    private double            DCStockQty;

    /**
     * Gson reads and writes this field under the key SpecPrice, not under its field name.
     */
    @SerializedName("SpecPrice")
    private String            DeliverySpecialOffer;
    /**
     * The initializers run on every constructor path and before Gson fills fields. A response that
     * omits these keys leaves multipleUnit at 0 and PosDiscount at "1".
     */
    private long              multipleUnit = 0;
    /** POS打折 */
    private String            PosDiscount  = "1";

    public double getDCStockQty() {
        return DCStockQty;
    }

    public void setDCStockQty(double DCStockQty) {
        this.DCStockQty = DCStockQty;
    }

    public String getMinDeliveryQty() {
        return MinDeliveryQty;
    }

    public void setMinDeliveryQty(String minDeliveryQty) {
        MinDeliveryQty = minDeliveryQty;
    }

    /**
     * Object.clone makes a shallow copy: every field, including the cached itemSup reference and
     * lazyKey, is copied as it is. The clone and the original therefore share one ItemSup object
     * and start with the same lazy key until setLazyKey() is called on the copy. Because the class
     * implements Cloneable, super.clone does not raise CloneNotSupportedException here; the catch
     * only passes on whatever arrives.
     */
    @Override
    public DetailBean clone() {
        try {
            return (DetailBean) super.clone();
        } catch (Throwable e) {
            throw DetailBean.<RuntimeException>sneakyThrow(e);
        }
    }

    /** Rethrows the given throwable unchanged, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes out of a method that
        // declares none. The RuntimeException return type lets the caller write throw in front of
        // the call. The method never returns normally.
        throw (T) thrown;
    }

    /**商品一级部门* */
    private String     ItemDeptno;
    /**商品一级部门名称*/
    private String     ItemDeptName;

    /**
     * This is crossed with OriginalQty, whose SerializedName value is "OldQty". Treat the two annotations as
     * a pair when renaming either field or its value.
     */
    @SerializedName("OriginalQty")
    private String     OldQty;
    //退货商品的可退数量
    private double     canReturnQty;

    /**
     * mathQty, errorMsg and difference are held only for the interface accessors further down.
     * None of them is transient, so Gson and Java serialization carry them like any data field.
     */
    private String     mathQty;

    private String     errorMsg;

    private String     masterSupName;
    private String     masterSupNo;
    private String     difference;

    /**
     * Transient fields are skipped by Java serialization and, by default, by Gson.
     * DeliveryNormalFlag, the three Yunfan prices, NoRePrice and isOriginal are never read from or
     * written to JSON, and they come back null or false after either kind of round trip. clone()
     * still copies them.
     */
    private transient String        DeliveryNormalFlag;
    private transient String YunfanRetailPrice;   //云帆售价
    private transient String YunfanPurchasePrice; //云帆进价
    private transient String YunfanDeliveryPrice; //云帆定价
    private String BranchId; //厂商
    private String BranchName;  //厂商名称
        private String ProductPlace; //发货地
        private String Discount;//商品明细折扣
    private String ItemPicUrl;
    private String couponDeductionMoney;//优惠券抵扣
    private String couponDeductionMoneyDouble;
    private String lineNumber;//序号
    private boolean isOriginalOrderOperation;
    private String originalOrderLineKey;
    private String VipName;
    private String                  ProductArea;
    private String      DeliveryPriceModel;//配送价使用标志
    private String                  AddPriceRate;//配送加成比例
    private String      LogisticsMode;
    private String      SelfPurchaseFlag;//订货分类
    private String      StockUnitName;//库存单位
    private String                  OriginalSubAmt;
    private String      ForecastQty;
    private String      scalePrice;
    private transient boolean            NoRePrice;
    private String                  resQty;
    private String      SharingAmt;
    private String      POSPresentFlag;
    private String      PromotionSheet;               // 活动编号
    /**
     * isItemUnit is kept as text; getIsItemUnit and setIsItemUnit convert it to and from boolean.
     */
    private String isItemUnit;          //是否包含单品
    private String      PsSpecNo;//公斤单位
    private String      PsUnitNo;// 公斤单位
    private String  IsDiscout;

    private String      LayerNo;//层
    private transient boolean isOriginal;
    private boolean         isLandOrderWeight;
    private String      CustFlag;
    private String      CheckMan;
    private String      PosGiftFlag;
    private String      itemMultiPackStr;
    private String      itemMultiSmallUnitNum;

    public String getIsDiscout() {
        return IsDiscout;
    }

    public void setIsDiscout(String IsDiscout) {
        this.IsDiscout = IsDiscout;
    }

    public boolean isLandOrderWeight() {
        return false;
    }

    public void setLandOrderWeight(boolean isLandOrderWeight) {
        this.isLandOrderWeight = isLandOrderWeight;
    }

    @Override
    public String toString() {
        // Reads fields directly, so it never starts the lazy lookups. LifecycleFlag, ItemClsId,
        // ItemDeptno, ItemDeptName and itemSup print as currently cached, possibly null, and
        // PfFactor and CgSpec print raw even where their getters substitute "1". Transient fields
        // and itemSup's own toString are included. Because getLazyKey builds keys from this text,
        // adding or removing entries here changes every key created afterwards.
        return "DetailBean{" +
                "id=" + id +
                ", ItemId='" + ItemId + '\'' +
                ", FlowId='" + FlowId + '\'' +
                ", SheetNo='" + SheetNo + '\'' +
                ", ItemSubno='" + ItemSubno + '\'' +
                ", ItemBarcode='" + ItemBarcode + '\'' +
                ", ItemMainBarcode='" + ItemMainBarcode + '\'' +
                ", UnitNo='" + UnitNo + '\'' +
                ", UnitFactor=" + UnitFactor +
                ", ActuralPrice='" + ActuralPrice + '\'' +
                ", ActuralQty='" + ActuralQty + '\'' +
                ", OriginalPrice='" + OriginalPrice + '\'' +
                ", OriginalQty='" + OriginalQty + '\'' +
                ", SubAmt='" + SubAmt + '\'' +
                ", ProductDate='" + ProductDate + '\'' +
                ", OldFlowId='" + OldFlowId + '\'' +
                ", LifecycleFlag='" + LifecycleFlag + '\'' +
                ", SupNo='" + SupNo + '\'' +
                ", ItemClsId='" + ItemClsId + '\'' +
                ", CheckDate='" + CheckDate + '\'' +
                ", ReCheckFlag='" + ReCheckFlag + '\'' +
                ", FreshFlag='" + FreshFlag + '\'' +
                ", VipPrice='" + VipPrice + '\'' +
                ", VipPrice2='" + VipPrice2 + '\'' +
                ", VipPrice3='" + VipPrice3 + '\'' +
                ", ItemBrandId='" + ItemBrandId + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", ItemSize='" + ItemSize + '\'' +
                ", RetailPrice='" + RetailPrice + '\'' +
                ", SalesPrice='" + SalesPrice + '\'' +
                ", PurchasePrice='" + PurchasePrice + '\'' +
                ", itemPrice='" + itemPrice + '\'' +
                ", SupName='" + SupName + '\'' +
                ", DeliveryPrice='" + DeliveryPrice + '\'' +
                ", PoolFlag='" + PoolFlag + '\'' +
                ", CtrlStockFlag='" + CtrlStockFlag + '\'' +
                ", ItemType='" + ItemType + '\'' +
                ", Memo='" + Memo + '\'' +
                ", ResItem='" + ResItem + '\'' +
                ", MinSalePrice=" + MinSalePrice +
                ", DeductRate=" + DeductRate +
                ", Msg='" + Msg + '\'' +
                ", ResAmt='" + ResAmt + '\'' +
                ", Ret='" + Ret + '\'' +
                ", SpecFlag='" + SpecFlag + '\'' +
                ", SpecFlowId='" + SpecFlowId + '\'' +
                ", sourceSpecFlag='" + sourceSpecFlag + '\'' +
                ", giveAway=" + giveAway +
                ", OldPurchasePrice='" + OldPurchasePrice + '\'' +
                ", NewPurchasePrice='" + NewPurchasePrice + '\'' +
                ", OldRetailPrice='" + OldRetailPrice + '\'' +
                ", NewRetailPrice='" + NewRetailPrice + '\'' +
                ", OldSalesPrice='" + OldSalesPrice + '\'' +
                ", NewSalesPrice='" + NewSalesPrice + '\'' +
                ", OldVipPrice='" + OldVipPrice + '\'' +
                ", NewVipPrice='" + NewVipPrice + '\'' +
                ", OldVipPrice2='" + OldVipPrice2 + '\'' +
                ", NewVipPrice2='" + NewVipPrice2 + '\'' +
                ", OldVipPrice3='" + OldVipPrice3 + '\'' +
                ", NewVipPrice3='" + NewVipPrice3 + '\'' +
                ", OldDeliveryPrice='" + OldDeliveryPrice + '\'' +
                ", NewDeliveryPrice='" + NewDeliveryPrice + '\'' +
                ", OrderKind='" + OrderKind + '\'' +
                ", Fresh=" + Fresh +
                ", PsSpec=" + PsSpec +
                ", POSBargainingFlag='" + POSBargainingFlag + '\'' +
                ", GradeItem='" + GradeItem + '\'' +
                ", ServesItemFlag='" + ServesItemFlag + '\'' +
                ", Pcs='" + Pcs + '\'' +
                ", OldPcs='" + OldPcs + '\'' +
                ", businessUnit='" + businessUnit + '\'' +
                ", VoucherItemSequence='" + VoucherItemSequence + '\'' +
                ", InitiallyQty='" + InitiallyQty + '\'' +
                ", ReplayQty='" + ReplayQty + '\'' +
                ", PfFactor='" + PfFactor + '\'' +
                ", PfUnitNo='" + PfUnitNo + '\'' +
                ", CgSpec='" + CgSpec + '\'' +
                ", CgUnitNo='" + CgUnitNo + '\'' +
                ", select=" + select +
                ", StockQty=" + StockQty +
                ", FewDaysSellQty=" + FewDaysSellQty +
                ", multipleUnit=" + multipleUnit +
                ", DCStockQty=" + DCStockQty +
                ", ClerNo='" + ClerNo + '\'' +
                ", ClerName='" + ClerName + '\'' +
                ", canReturnQty=" + canReturnQty +
                ", OriginalSubAmt='" + OriginalSubAmt + '\'' +
                ", masterSupName='" + masterSupName + '\'' +
                ", masterSupNo='" + masterSupNo + '\'' +
                ", difference='" + difference + '\'' +
                ", resQty='" + resQty + '\'' +
                ", IsDiscout='" + IsDiscout + '\'' +
                ", mathQty='" + mathQty + '\'' +
                ", BranchId='" + BranchId + '\'' +
                ", BranchName='" + BranchName + '\'' +
                ", ItemPicUrl='" + ItemPicUrl + '\'' +
                ", isItemUnit='" + isItemUnit + '\'' +
                ", ProductPlace='" + ProductPlace + '\'' +
                ", ItemBrandName='" + ItemBrandName + '\'' +
                ", CardBoardNo='" + CardBoardNo + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", couponDeductionMoneyDouble='" + couponDeductionMoneyDouble + '\'' +
                ", couponDeductionMoney='" + couponDeductionMoney + '\'' +
                ", lineNumber='" + lineNumber + '\'' +
                ", CheckMan='" + CheckMan + '\'' +
                ", LayerNo='" + LayerNo + '\'' +
                ", VipName='" + VipName + '\'' +
                ", ProductArea='" + ProductArea + '\'' +
                ", ItemDeptno='" + ItemDeptno + '\'' +
                ", ItemDeptName='" + ItemDeptName + '\'' +
                ", PsSize='" + PsSize + '\'' +
                ", PosDiscount='" + PosDiscount + '\'' +
                ", SourceNo='" + SourceNo + '\'' +
                ", DeliverySpecialOffer='" + DeliverySpecialOffer + '\'' +
                ", MinDeliveryQty='" + MinDeliveryQty + '\'' +
                ", PosPriceFlag='" + PosPriceFlag + '\'' +
                ", YunfanDeliveryPrice='" + YunfanDeliveryPrice + '\'' +
                ", YunfanPurchasePrice='" + YunfanPurchasePrice + '\'' +
                ", YunfanRetailPrice='" + YunfanRetailPrice + '\'' +
                ", DeliveryPriceFlag='" + DeliveryPriceFlag + '\'' +
                ", DeliveryNormalFlag='" + DeliveryNormalFlag + '\'' +
                ", OldQty='" + OldQty + '\'' +
                ", Discount='" + Discount + '\'' +
                ", NoRePrice=" + NoRePrice +
                ", itemSup=" + itemSup +
                ", UnitFlag='" + UnitFlag + '\'' +
                ", isOriginal=" + isOriginal +
                ", isCalScore='" + isCalScore + '\'' +
                ", GoodsId='" + GoodsId + '\'' +
                ", BrandCode='" + BrandCode + '\'' +
                ", SourceDetailId='" + SourceDetailId + '\'' +
                ", ValidDate='" + ValidDate + '\'' +
                ", ValidDays='" + ValidDays + '\'' +
                ", VirtualBarcode='" + VirtualBarcode + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", detailId='" + detailId + '\'' +
                ", ValidDateFlag='" + ValidDateFlag + '\'' +
                ", DeliveryPriceModel='" + DeliveryPriceModel + '\'' +
                ", AddPriceRate='" + AddPriceRate + '\'' +
                ", LogisticsMode='" + LogisticsMode + '\'' +
                ", SelfPurchaseFlag='" + SelfPurchaseFlag + '\'' +
                ", StockUnitName='" + StockUnitName + '\'' +
                ", ForecastQty='" + ForecastQty + '\'' +
                ", scalePrice='" + scalePrice + '\'' +
                ", SharingAmt='" + SharingAmt + '\'' +
                ", POSPresentFlag='" + POSPresentFlag + '\'' +
                ", PromotionSheet='" + PromotionSheet + '\'' +
                ", PsSpecNo='" + PsSpecNo + '\'' +
                ", PsUnitNo='" + PsUnitNo + '\'' +
                ", GoodsGrade='" + GoodsGrade + '\'' +
                '}';
    }

    public String getDifference() {
        return difference;
    }

    @Override
    public void setDifference(String difference) {
        this.difference = difference;
    }
    
    public String getClerNo() {
        return ClerNo;
    }

    public void setClerNo(String clerNo) {
        ClerNo = clerNo;
    }

    public double getCanReturnQty() {
        return canReturnQty;
    }

    public void setCanReturnQty(double canReturnQty) {
        this.canReturnQty = canReturnQty;
    }

    public double getStockQty() {
        return StockQty;
    }

    public void setStockQty(double stockQty) {
        this.StockQty = stockQty;
    }

    public double getFewDaysSellQty() {
        return FewDaysSellQty;
    }

    public void setFewDaysSellQty(double fewDaysSellQty) {
        this.FewDaysSellQty = fewDaysSellQty;
    }

    public long getMultipleUnit() {
        return multipleUnit;
    }

    public void setMultipleUnit(long multipleUnit) {
        this.multipleUnit = multipleUnit;
    }

    public String getOriginalSubAmt() {
        return OriginalSubAmt;
    }

    public void setOriginalSubAmt(String originalSubAmt) {
        OriginalSubAmt = originalSubAmt;
    }

    public String getMasterSupName() {
        return masterSupName;
    }

    public void setMasterSupName(String masterSupName) {
        this.masterSupName = masterSupName;
    }

    /**
     * The interface barcode is the subno, not ItemBarcode. getDisplayBarcode is the method that
     * prefers ItemBarcode when it is present.
     */
    @Override
    public String getBarcode() {
        return getItemSubno();
    }

    public String getMasterSupNo() {
        return masterSupNo;
    }

    public void setMasterSupNo(String masterSupNo) {
        this.masterSupNo = masterSupNo;
    }


    @Override
    public String getMathQty() { return mathQty; }

    @Override
    public void setMathQty(String mathQty) { this.mathQty = mathQty; }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getResQty() {
        return resQty;
    }

    public void setResQty(String resQty) {
        this.resQty = resQty;
    }

    /**
     * Boolean.valueOf(String) is true only for "true" in any letter case, so null, "1" or "yes"
     * read false. setIsItemUnit stores exactly "true" or "false", but Gson can place any text in
     * the field from JSON.
     */
    public boolean getIsItemUnit() { return Boolean.valueOf(isItemUnit); }

    public void setIsItemUnit(boolean isItemUnit) { this.isItemUnit = Boolean.toString(isItemUnit); }

    /**
     * Where a field sits among the methods does not matter to Java or to Gson's name mapping.
     * CardBoardNo, ItemBrandName, PsSize and the others declared down here behave like the fields
     * at the top.
     */
    private String     CardBoardNo;
    public String getCardBoardNo() {
        return CardBoardNo;
    }

    public void setCardBoardNo(String cardBoardNo) {
        CardBoardNo = cardBoardNo;
    }

    public String getItemBrandName() {
        return ItemBrandName;
    }

    public void setItemBrandName(String itemBrandName) {
        ItemBrandName = itemBrandName;
    }

    private  String ItemBrandName;

    public String getProductPlace() {
        return ProductPlace;
    }

    public void setProductPlace(String productPlace) {
        ProductPlace = productPlace;
    }

    public String getItemPicUrl() {
        return ItemPicUrl;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setItemPicUrl(String itemPicUrl) {
        ItemPicUrl = itemPicUrl;
    }

    public String getCouponDeductionMoney() {
        return couponDeductionMoney;
    }

    public void setCouponDeductionMoney(String couponDeductionMoney) {
        this.couponDeductionMoney = couponDeductionMoney;
    }

    public String getCouponDeductionMoneyDouble() {
        return couponDeductionMoneyDouble;
    }

    public void setCouponDeductionMoneyDouble(String couponDeductionMoneyDouble) {
        this.couponDeductionMoneyDouble = couponDeductionMoneyDouble;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public boolean isOriginalOrderOperation() {
        return isOriginalOrderOperation;
    }

    public void setOriginalOrderOperation(boolean originalOrderOperation) {
        isOriginalOrderOperation = originalOrderOperation;
    }

    public String getOriginalOrderLineKey() {
        return originalOrderLineKey;
    }

    public void setOriginalOrderLineKey(String originalOrderLineKey) {
        this.originalOrderLineKey = originalOrderLineKey;
    }

    public String getCheckMan() {
        return CheckMan;
    }

    public String getLayerNo() { return LayerNo; }

    public String getCustFlag() {
        return CustFlag;
    }

    public void setCustFlag(String custFlag) {
        CustFlag = custFlag;
    }

    public String getPosGiftFlag() {
        return PosGiftFlag;
    }

    public String getItemMultiPackStr() {
        return itemMultiPackStr;
    }

    public void setItemMultiPackStr(String itemMultiPackStr) {
        this.itemMultiPackStr = itemMultiPackStr;
    }

    public String getItemMultiSmallUnitNum() {
        return itemMultiSmallUnitNum;
    }

    public void setItemMultiSmallUnitNum(String itemMultiSmallUnitNum) {
        this.itemMultiSmallUnitNum = itemMultiSmallUnitNum;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    public String getProductArea() {
        return ProductArea;
    }

    public void setProductArea(String productArea) {
        ProductArea = productArea;
    }


    /**
     * Uses the same null-only fill as getLifecycleFlag and caches the result in ItemDeptno.
     * getItemDeptName does its own ItemHelper.getItem call, so reading both on a new bean costs
     * two lookups, and a missing Item makes each later call query again.
     */
    public String getItemDeptno() {
        if (null == ItemDeptno) {
            Item item = ItemHelper.getItem(getItemId());
            if (null != item) {
                ItemDeptno = item.getItemDeptno();
            }
        }
        return ItemDeptno;
    }

    public void setItemDeptno(String itemDeptno) {
        ItemDeptno = itemDeptno;
    }

    /**
     * Fills only ItemDeptName from the Item row. An empty string already stored counts as a value
     * and is not reloaded.
     */
    public String getItemDeptName() {
        if (null == ItemDeptName) {
            Item item = ItemHelper.getItem(getItemId());
            if (null != item) {
                ItemDeptName = item.getItemDeptName();
            }
        }
        return ItemDeptName;
    }

    public void setItemDeptName(String itemDeptName) {
        ItemDeptName = itemDeptName;
    }

    private String     PsSize;

    public String getPsSize() {
        return PsSize;
    }

    public void setPsSize(String psSize) {
        PsSize = psSize;
    }

    public String getPsSpecNo() {
        return PsSpecNo;
    }

    public void setPsSpecNo(String psSpecNo) {
        PsSpecNo = psSpecNo;
    }

    public String getPsUnitNo() {
        return PsUnitNo;
    }

    public void setPsUnitNo(String psUnitNo) {
        PsUnitNo = psUnitNo;
    }

    public String getPosDiscount() {
        return PosDiscount;
    }

    public void setPosDiscount(String posDiscount) {
        PosDiscount = posDiscount;
    }

    private String     SourceNo;

    public String getSourceNo() {
        return SourceNo;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field. setIsDiscout, setSharingAmt and the one-line setters below follow the same
     * pattern.
     */
    public void setSourceNo(String SourceNo) {
        this.SourceNo = SourceNo;
    }

    public String getDeliverySpecialOffer() {
        return DeliverySpecialOffer;
    }

    public void setDeliverySpecialOffer(String deliverySpecialOffer) {
        DeliverySpecialOffer = deliverySpecialOffer;
    }



    public String getPosPriceFlag() {
        return PosPriceFlag;
    }

    public void setPosPriceFlag(String posPriceFlag) {
        PosPriceFlag = posPriceFlag;
    }

    private String     PosPriceFlag;

    private String ClerNo;       // 店员编号
    private String UnitFlag;
    private String VirtualBarcode; // 虚拟条码

    public String getUnitFlag() {
        return UnitFlag;
    }

    public void setUnitFlag(String unitFlag) {
        UnitFlag = unitFlag;
    }

    /**
     * Not transient, unlike NoRePrice and isOriginal next to it, so Gson and serialization carry
     * this flag. It defaults to false.
     */
    private boolean            isNeedWeight;//商品是否需要称重

    public boolean isNoRePrice() {
        return NoRePrice;
    }

    public void setNoRePrice(boolean noRePrice) {
        NoRePrice = noRePrice;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public boolean isNeedWeight() {
        return isNeedWeight;
    }

    public void setNeedWeight(boolean needWeight) {
        isNeedWeight = needWeight;
    }

    public String getScalePrice() { return scalePrice; }

    public void setScalePrice(String scalePrice) {
        this.scalePrice = scalePrice;
    }

    public String getForecastQty() { return ForecastQty; }

    public void setForecastQty(String forecastQty) { ForecastQty = forecastQty; }

    public String getStockUnitName() { return StockUnitName; }

    public void setStockUnitName(String stockUnitName) { StockUnitName = stockUnitName; }

    /**
     * Because the SerializedName values on OldQty and OriginalQty are crossed, after Gson parsing
     * this returns what the JSON sent under the key OriginalQty.
     */
    public String getOldQty() { return OldQty; }

    public void setOldQty(String oldQty) { OldQty = oldQty; }

    public String getDiscount() { return Discount; }

    public void setDiscount(String discount) { Discount = discount; }

    public String getVirtualBarcode() { return VirtualBarcode; }

    public void setVirtualBarcode(String virtualBarcode) { this.VirtualBarcode = virtualBarcode; }

    public String getDeliveryNormalFlag() { return DeliveryNormalFlag; }

    public void setDeliveryNormalFlag(String deliveryNormalFlag) { DeliveryNormalFlag = deliveryNormalFlag; }

    public String getYunfanRetailPrice() { return YunfanRetailPrice; }

    public void setYunfanRetailPrice(String yunfanRetailPrice) { YunfanRetailPrice = yunfanRetailPrice; }

    public String getYunfanPurchasePrice() { return YunfanPurchasePrice; }

    public void setYunfanPurchasePrice(String yunfanPurchasePrice) { YunfanPurchasePrice = yunfanPurchasePrice; }

    public String getYunfanDeliveryPrice() { return YunfanDeliveryPrice; }

    public void setYunfanDeliveryPrice(String yunfanDeliveryPrice) { YunfanDeliveryPrice = yunfanDeliveryPrice; }

    /**
     * Not transient, so a generated key travels with Gson output and Java serialization, and
     * clone() copies it unchanged.
     */
    private String lazyKey;

    /**
     * Builds the key on first read from toString() followed by System.currentTimeMillis(), then
     * returns that same string until one of the setLazyKey methods replaces it. For example, a
     * bean whose toString gives T, first read at millisecond count M, keeps the key T followed by
     * M. Later field edits do not change the key.
     */
    public String getLazyKey() {
        if (null == lazyKey) {
            setLazyKey();
        }
        return lazyKey;
    }

    /**
     * Rebuilds the key from the current state and the current time. Call it on a clone to give the
     * copy a key of its own.
     */
    public void setLazyKey() {
        this.lazyKey = this.toString() + System.currentTimeMillis();
    }

    public void setLazyKey(String lazyKey) {
        this.lazyKey = lazyKey;
    }

    public String getPOSPresentFlag() {
        return POSPresentFlag;
    }

    public void setPOSPresentFlag(String POSPresentFlag) {
        this.POSPresentFlag = POSPresentFlag;
    }

    public String getPromotionSheet() {
        return PromotionSheet;
    }

    public void setPromotionSheet(String promotionSheet) {
        this.PromotionSheet = promotionSheet;
    }

    public String getSharingAmt() {
        return SharingAmt;}
    public void setSharingAmt(String SharingAmt) {
        this.SharingAmt = SharingAmt;
    }
    /**
     * DeliveryPriceModel, AddPriceRate, LogisticsMode and SelfPurchaseFlag are plain text holders.
     * Nothing in this class parses AddPriceRate, so its format is left to whatever sets it.
     */
    public String getDeliveryPriceModel() { return DeliveryPriceModel;}
    public void setDeliveryPriceModel(String DeliveryPriceModel) {this.DeliveryPriceModel = DeliveryPriceModel;}
    public String getAddPriceRate() { return AddPriceRate;}
    public void setAddPriceRate(String AddPriceRate) {this.AddPriceRate = AddPriceRate;}
    public String getLogisticsMode() { return LogisticsMode;}
    public void setLogisticsMode(String LogisticsMode) {this.LogisticsMode = LogisticsMode;}
    public String getSelfPurchaseFlag() { return SelfPurchaseFlag;}
    public void setSelfPurchaseFlag(String SelfPurchaseFlag) {this.SelfPurchaseFlag = SelfPurchaseFlag;}

    /**
     * Cached by getItemSup and never cleared by this class. It is not transient, so once loaded it
     * is carried by Gson and Java serialization, and it is shared with clones.
     */
    private ItemSup   itemSup;

    /**
     * Asks ItemSupHelper.INSTANCE for the record matching this bean and keeps a non-null result. A
     * null result is not stored, so later calls try again. getPoolFlag and getCtrlStockFlag reach
     * ItemSup only through this method.
     */
    public ItemSup getItemSup() {
        if (itemSup == null) {
            itemSup = ItemSupHelper.INSTANCE.getItemSupFromDetailBean(this);
        }
        return itemSup;
    }

    /**
     * Initialized to false on every constructor path, so a bean reads as not from a search until
     * setLandOrderSearch(true) is called or Gson supplies the key.
     */
    private boolean     isLandOrderSearch    = false;   //是否是搜索出来的商品

    public boolean isLandOrderSearch() {
        return isLandOrderSearch;
    }

    public void setLandOrderSearch(boolean isLandOrderSearch) {
        this.isLandOrderSearch = isLandOrderSearch;
    }

    private String GoodsGrade;

    public String getGoodsGrade() {
        return GoodsGrade;
    }

    public void setGoodsGrade(String goodsGrade) {
        GoodsGrade = goodsGrade;
    }

    private  String ClerName;

    public String getClerName() {
        return ClerName;
    }

    public void setClerName(String clerName) {
        ClerName = clerName;
    }

}
