/*
 * Decides quantities, units, prices and price visibility for sheet lines from the sheet type code
 * and the ERP variant reported by ErpVersionType. Sheet-type predicates (delivery, wholesale,
 * procurement CA/PO/PI, request YH, fresh J/Z) steer the converters. The converters turn
 * stock-unit quantities into piece counts and back by dividing or multiplying by the pack spec.
 * The showPrice overloads chain from a branch ID to a BranchInfo and then through grant, ERP and
 * branch checks. An instance holds only a Context, which getDeliveryPrice alone needs.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesDeliveryModel;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.zhihaijing.ZhiHaiJingDeliveryModel;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import app.settings.SysSettingUtil;
import app.util.CommonUtils;

public class DeliverySheetTypeHelper {

    public boolean isFresh(String sheetType) {
        return "J".equals(sheetType) || "Z".equals(sheetType);
    }

    /**
     * A spec counts as a pack only when it is positive and not 1: 12 gives true, 1 or 0 give
     * false.
     */
    public boolean isPcs(double qty2) {
        return (qty2 != 1 && qty2 > 0);
    }

    /**
     * 本箱件数处理
     */
    public String convertPcs(double qty2, String pcs, String oldPcs) {
        // These ERP variants keep the stored piece count; others divide the quantity by the spec,
        // as 24 with spec 12 gives 2, and a spec of 0 or less leaves pcs unchanged.
        if (ErpVersionType.isWaXiao()
                || ErpVersionType.isZhiHaiJingOrYunJing()
                || ErpVersionType.isYunFan()) {
            return oldPcs;
        } else {
            if (qty2 > 0) {
                return PriceNumberHelper.divQty(pcs, qty2);
            }
        }

        return pcs;
    }



    /**
     * 老单据处理
     */
    public String convertOldPcs(double qty2, String oldPcs, String pcs) {
        // Unlike convertPcs, YunFan is not in this list, so it takes the division path.
        if (ErpVersionType.isWaXiao() || ErpVersionType.isZhiHaiJingOrYunJing()) {
            return pcs;
        } else {
            if (qty2 > 0) {
                return PriceNumberHelper.divQty(oldPcs, qty2);
            }
        }
        return oldPcs;
    }

    /**
     * 出库新单据开单数量转成PCS显示
     */
    public String convertPcsFromRequest(double qty2, String pcs, String req) {
        // Same branching as convertPcs, but the listed ERP variants get the requested quantity
        // back.
        if (ErpVersionType.isWaXiao()
                || ErpVersionType.isZhiHaiJingOrYunJing()
                || ErpVersionType.isYunFan()) {
            return req;
        } else {
            if (qty2 > 0) {
                return PriceNumberHelper.divQty(pcs, qty2);
            }
        }

        return pcs;
    }

    public Boolean isPsFactorNoUseUnitNum(String psFactorNoUseUnitNum) {
        // True only for the YuShang ERP with the flag exactly "1".
        return ErpVersionType.isYuShang() && CommonUtils.isNotBlank(psFactorNoUseUnitNum) && psFactorNoUseUnitNum.equals("1");
    }

    public String convertActualQtyFromPcs(String sheetType, String actualQty, double qty2) {
        // For delivery, wholesale and procurement sheets the entered piece count is multiplied
        // back by the spec, so 2 pieces of 12 give 24; other sheets keep the value.
        if (isMustReqOrder(sheetType)) {
            String filledQtyStr = PriceNumberHelper.mulQty(actualQty, qty2);
            return filledQtyStr;
        }
        return actualQty;
    }

    /**
     * 实际数量换算成件数，e.g. 24 with psSpec 12 gives 2.
     */
    public String convertPscFromActualQty(double psSpec, String actualQty) {
        if (psSpec > 0) {
            return PriceNumberHelper.divQty(actualQty, psSpec);
        }
        return actualQty;
    }

    /**
     * String类型数量加一
     */
    public String plus(String sheetType, String origin, String receiptQty2) {
        // Sheets bound to an order step the receipt quantity; others step the original one.
        double qty2 = PriceNumberHelper.getQty2(isMustReqOrder(sheetType) ? receiptQty2 : origin);
        qty2 = plus(qty2);

        return PriceNumberHelper.getQty(qty2);
    }

    /**
     * String类型数量减一
     */
    public String sub(String sheetType, String origin, String receiptQty2) {
        double qty2 = PriceNumberHelper.getQty2(isMustReqOrder(sheetType) ? receiptQty2 : origin);
        qty2 = sub(qty2);

        return PriceNumberHelper.getQty(qty2);
    }


    /**
     * 开单数量加1的规则为：
     * 6  -> 7
     * 6.000  ->  7.000
     * 6.100   -> 7.000
     * 6.2344  ->   7.0000
     */
    public static double plus(double source) {
        // Adding 1 minus the fractional part lifts to the next whole number: 6.1 has a = 0.1 and
        // gives 7.0, while 6 has a = 0 and gives 7.
        double a = (source % 1);
        return source + (1 - a);
    }

    /**
     * 开单数量减1的规则为：
     * <p>
     * 6  -> 5
     * 6.000  ->  5.000
     */
    public static double sub(double source) {
        double a = source % 1;
        // A whole number loses 1 (6 gives 5); otherwise only the fraction is removed, so 6.1 gives
        // about 6.0.
        a = (a != 0 ? a : 1);
        return source - a;
    }

    public String getToastPsSpecString(String bufQty, double psSpec) {
        String toastStr = "数量" + PriceNumberHelper.displayQty(PriceNumberHelper.displayQty(bufQty)) + "必须是" + PriceNumberHelper.displayQty(psSpec) + "的倍数";
        return toastStr;
    }

    /**
     * 是否是取价卡片里单位件的情况
     * 或者是复合包装的情况
     */
    public double figurePsSpec(double psSpec, double unitFactor, String filledStockUnitQty, String actualQty) {
        // A compound package always uses spec 1. Otherwise a positive actual quantity derives the
        // spec as stock quantity over actual quantity to two decimals, so 24 / 2 gives 12.00. With
        // no actual quantity the passed spec stands.
        if (DetailBeanHelper.isMultiplePackage(unitFactor)) {
            return 1;
        } else if (PriceNumberHelper.getQty2(actualQty) > 0) {
            double v = CommonUtils.divideWithScale(PriceNumberHelper.getQty2(filledStockUnitQty),
                    PriceNumberHelper.getQty2(actualQty), 2);
            return v;
        }
        return psSpec;
    }

    /**
     * 金额=数量*价
     */
    public String convertPcsPrice(double psSpec, double origin) {
        // For a pack the amount is spec times unit price, as 12 * 1.5 = 18, formatted as an
        // amount; otherwise the price itself is formatted as a price.
        if (isPcs(psSpec)) {
            return PriceNumberHelper.getAmt(
                    PriceNumberHelper.amt(psSpec, origin));
        } else {
            return PriceNumberHelper.getPrice(origin);
        }
    }

    /**
     * 单位转换
     */
    public static String convertUnitForFresh(String sheetType, double psSpec, String ps, String unitNo, double unitFactor) {
        // Only on YH request sheets outside WaXiao delivery, with unit factor 1 and a spec other
        // than 1, does the shown unit become unitNo, or 件 when that is empty.
        if (!isWaXiaoSeriesDeliverySheet(sheetType)
                && isRequestSheetType(sheetType) && unitFactor == 1 && psSpec != 1) {
            ps = TextUtils.isEmpty(unitNo) ? "件" : unitNo;
        }
        return ps;
    }

    public static String convertInputFromActualQty(String sheetType, double psSpec, String psInput, double unitFactor) {
        if (!isWaXiaoSeriesDeliverySheet(sheetType)
                && isRequestSheetType(sheetType) && unitFactor == 1 && psSpec != 1) {
            // Under the same conditions as convertUnitForFresh the input is shown in packs, so 24
            // with spec 12 gives 2.
            psInput = PriceNumberHelper.getQty(PriceNumberHelper.divQty(psInput, psSpec));
        }
        return psInput;
    }

    /**
     * 库存单位数量
     */
    public String convertStockUnitQty(String sheetType, double psSpec, String filledStockUnitQty, double unitFactor) {
        // Order-bound sheets with a pack spec already hold stock units; every other case scales by
        // the unit factor, so 3 with factor 6 gives 18.
        if (isMustReqOrder(sheetType) && isPcs(psSpec)) {
            return filledStockUnitQty;
        }
        return PriceNumberHelper.mulQty(unitFactor, filledStockUnitQty);
    }

    /**
     * 更多里面显示 件：的处理
     */
    public String convertMorePcsUnit(double psSpec, String originUnit, String unitNo) {
        String pcsUnitStr = originUnit;
        if (isPcs(psSpec)) {
            // A blank unit number falls back to 件.
            pcsUnitStr = CommonUtils.isNullOrBlank(unitNo) ? "件" : unitNo;
        }
        return pcsUnitStr;
    }

    public String convertPcsUnit(double psSpec, String unitStr) {
        return isPcs(psSpec) ? "件" : unitStr;
    }

    public String convertUnit(String sheetType, String originUnitStr, String pcsUnitStr) {
        if (isWaXiaoSeriesDeliverySheet(sheetType)) {
            return pcsUnitStr;
        }
        return originUnitStr;
    }

    public String getPieceUnitNo(DetailBean detailBean, String sheetType) {
        String pieceUnitNo = "件";
        // Wholesale sheets take pfUnitNo, procurement sheets cgUnitNo, and other sheets 件. A spec
        // of 1 or a compound package overrides these with unitNo, and erpTrim trims the result.
        if (isWholeSaleSheet(sheetType)) {
            pieceUnitNo = detailBean.getPfUnitNo();
        } else if (isProcurementSheet(sheetType)) {
            pieceUnitNo = detailBean.getCgUnitNo();
        }
        return StringsKt.erpTrim(
                detailBean.getPsSpec() == 1 || DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor()) ?
                        detailBean.getUnitNo() : pieceUnitNo
        );
    }

    /**
     * Only getDeliveryPrice reads this; it stays null after the no-argument getInstance.
     */
    private Context context;

    private DeliverySheetTypeHelper(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new instance; nothing is cached despite the synchronized modifier.
     */
    public static synchronized DeliverySheetTypeHelper getInstance(Context context) {
        return new DeliverySheetTypeHelper(context);
    }

    public static synchronized DeliverySheetTypeHelper getInstance() {
        return getInstance(null);
    }

    /**
     * 获取配送单价
     */
    public double getDeliveryPrice(
            String sheetType, String itemId, String uid,
            double uom, double psSpec,
            String shipTypeNo, String branchId, String code) {
        // Without a Context no delivery model can be created, so the price is 0.
        if (context == null) {
            return 0;
        }
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(branchId);
        // A missing branch or a null property is passed on as an empty property.
        String property = "";
        if (branchInfo != null && branchInfo.getProperty() != null) {
            property = branchInfo.getProperty();
        }
        return ProductFactory.instance(context)
                .createDeliveryModel()
                .getDeliveryPrice(sheetType, itemId, uid,
                        uom, psSpec,
                        shipTypeNo, branchId, code, property);
    }

    public static boolean isRequestSheetType(String sheetType) {
        return "YH".equals(sheetType);
    }

    public boolean isEnquiryRequestControlUnitFactor() {
        return SysSettingUtil.isEnquiryControlUnitFactor();
    }

    public boolean checkQty(String sheetType, double psSpec, String bufQty) {
        // Only YH request sheets with the enquiry unit-factor setting on are checked; every other
        // case is accepted.
        if (isRequestSheetType(sheetType) && isEnquiryRequestControlUnitFactor()) {
            return checkSmallUnitQty(psSpec, bufQty);
        }
        return true;
    }

    private static double divideAndRemainder(double psSpec, double stockUnitQty){
        // Both values are rounded to 9 significant digits before the BigDecimal division, so
        // binary noise in the doubles does not leave a tiny non-zero remainder. The remainder of
        // the first argument divided by the second is returned, so 30 and 12 give 6.
        BigDecimal divisor = new BigDecimal(stockUnitQty, new MathContext(9, RoundingMode.HALF_UP));
        BigDecimal dividend = new BigDecimal(psSpec, new MathContext(9, RoundingMode.HALF_UP));
        BigDecimal[] bigDecimals = dividend.divideAndRemainder(divisor);
        return bigDecimals[1].doubleValue();
    }

    /**
     * 数量必须是规格的倍数
     */
    public static boolean checkSmallUnitQty(double psSpec, String stockUnitQty) {
        stockUnitQty = PriceNumberHelper.getQty(stockUnitQty);
        double stockUnitQty2Double = PriceNumberHelper.getQty2(stockUnitQty);
        double psSpec2Double = PriceNumberHelper.getQty2(psSpec);
        // Zero or negative values skip the check and pass. A dividend of 36 with spec 12 leaves 0
        // and passes; 30 leaves 6 and fails.
        if (stockUnitQty2Double > 0 && psSpec2Double > 0) {
            double dividend = PriceNumberHelper.multiPackagingQty2(stockUnitQty, 1);

            //处理精度
            double remainder = divideAndRemainder(dividend, psSpec2Double);
            if (remainder != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMustReqOrder(String sheetType) {
        // Delivery, wholesale, and procurement (CA, PO, PI) sheets.
        return isDeliverySheet(sheetType) || isWholeSaleSheet(sheetType) || isProcurementSheet(sheetType);

    }

    private static boolean isDeliverySheet(String sheetType) {
        return SheetTypeHelper.isDeliverySheet(sheetType);
    }

    public static boolean isProcurementSheet(String sheetType) {
        return "CA".equals(sheetType)
                || "PO".equals(sheetType)
                || "PI".equals(sheetType);
    }

    public static boolean isWholeSaleSheet(String sheetType) {
        return SheetTypeHelper.isWholeSaleSheet(sheetType);
    }

    private static boolean isWaXiaoSeriesDeliverySheet(String sheetType) {
        if (ErpVersionType.isWaXiao() && isDeliverySheet(sheetType)) {
            return true;
        }
        return false;
    }

    public static boolean showPrice(String branchId) {
        return showPrice(branchId, false);
    }

    public static boolean showPrice(BranchInfo branchInfo) {
        return showPrice(branchInfo, false);
    }
    private static boolean judgeERP(boolean needUpdateDeliveryParam) {
        // With the update flag set, the YuShang/ZhiYing and WaXiao/ZhiHaiJing variants show prices
        // without looking at the branch.
        if (needUpdateDeliveryParam && ((ErpVersionType.isYuShangOrZhiYing())
                || (ErpVersionType.isWaXiaoOrZhiHaiJing()))) {
            return true;
        }
        return false;
    }

    public static boolean showPrice(String branchId, Boolean needUpdateDeliveryParam) {

        // For YunFan the branch ID is first mapped through YunFanFactory.getRealBranchId.
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(ErpVersionType.isYunFan() ? YunFanFactory.getRealBranchId(branchId) : branchId);

        return showPrice(branchInfo, needUpdateDeliveryParam);
    }

    public static boolean showPrice(BranchInfo branchInfo, Boolean needUpdateDeliveryParam) {
        //没有配送价权限则不显示价格
        if (!GrantUtils.getInstance().checkDeliveryPriceGrant()) {
            return false;
        }

        // The grant check comes first, so without the delivery-price grant even this ERP shortcut
        // yields false.
        if(judgeERP(needUpdateDeliveryParam)){
            return true;
        }

        //App并没有更新ERP的,门店不存在则直接过滤
        if (branchInfo == null) {
            return false;
        }
        boolean show = true;

        // For ZhiHaiJing/YunJing and WaXiao their delivery model sets show, but the discount check
        // at the end still applies; YunFan/YuYun skip it and always show.
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {

            show = ZhiHaiJingDeliveryModel.showDeliveryPrice(branchInfo);

        } else if (ErpVersionType.isWaXiao()) {
            //沃销系列要根据配置判断
            show = WXSeriesDeliveryModel.showDeliveryPrice(branchInfo);
        } else if (ErpVersionType.isYunFanOrYuYun()) {
            return true;
        }

        // A null price class is passed as empty; the result needs both show and the delivery
        // model's parityDelivery on class and discount.
        String disCountClass = branchInfo.getDeliveryPriceClass();
        disCountClass = disCountClass == null ? "" : disCountClass;
        double disCount = branchInfo.getDeliveryPriceDiscount();
        return show && ProductFactory.instance(MyApplication.getApplication())
                .createDeliveryModel()
                .parityDelivery(disCountClass, disCount);
    }

}
