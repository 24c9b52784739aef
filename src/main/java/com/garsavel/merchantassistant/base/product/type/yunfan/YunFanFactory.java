/*
 * Supplies the YunFan variants of the card parser, procurement model, price lookup and password
 * check. It also holds static helpers for underscore-joined ids and for delivery pricing.
 * setupDeliveryPrice fills a detail's price, flag, special offer and minimum quantity from a
 * DeliveryPrice response, and getDeliveryPrice later reads those same fields to choose a price for
 * a quantity. Each procurement model it creates gets a fresh id-rewriting price lookup from
 * createBasePriceGet.
 */
package com.garsavel.merchantassistant.base.product.type.yunfan;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.base.BasePriceGet;
import com.garsavel.merchantassistant.base.product.base.BaseProductFactory;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9RFCardParse;
import com.garsavel.merchantassistant.base.product.type.zy.ZYVerifyPassword;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.List;

public class YunFanFactory extends BaseProductFactory {

    private static final String UNDERSCORE = "_";

    public YunFanFactory(Context context) {
        super(context);
    }

    @Override
    public IRFCardParse createIRFCardParse() {
        return new YSV9RFCardParse();
    }

    @Override
    public IProcurementModel createProcurementModel() {
        return new YunFanProcurementModel(context, createBasePriceGet());
    }

    @Override
    public IBasePriceGet createBasePriceGet() {
        return new YunFanBasePriceGet(new BasePriceGet());
    }

    @Override
    public IVerifyPassword createVerifyPassword() {
        return new ZYVerifyPassword();
    }

    /**
     * The special offer is chosen only when all of these hold: minQty and the offer are both
     * non-blank, subtractStrings(qty, minQty) is at least zero, and subtractStrings(normal, offer)
     * is above zero. In that case the flag is "1". Example: qty 5, minimum 3, normal 10.00 and
     * offer 8.50 give (8.50, "1"), while qty 2 gives (10.00, the detail's stored normal flag).
     */
    public static Pair<String, String> getDeliveryPrice(DetailBean detailBean, String qty) {
        String minQty = detailBean.getMinDeliveryQty();
        String specialOffer = detailBean.getDeliverySpecialOffer();
        String normalPrice = detailBean.getActuralPrice();

        if (CommonUtils.isNotBlank(minQty) && CommonUtils.isNotBlank(specialOffer)) {
            boolean qtyMeets = CommonUtils.subtractStrings(qty, minQty) >= 0;
            boolean priceLower = CommonUtils.subtractStrings(normalPrice, specialOffer) > 0;

            if (qtyMeets && priceLower) {
                return new Pair<>(specialOffer, "1");
            }
        }

        return new Pair<>(normalPrice, detailBean.getDeliveryNormalFlag());
    }

    /**
     * Returns "" for null or blank input. An id is split only when it contains an underscore and
     * splits into exactly two parts; otherwise the input comes back unchanged and untrimmed.
     * Because split drops trailing empty parts, "B1_" stays whole. "_S7" splits into a first part
     * of "" and a second part of "S7", and "a_b_c" is returned whole.
     */
    private static String getId(String input, int pos) {
        if (CommonUtils.isNullOrBlank(input) || CommonUtils.isNullOrBlank(input.trim())) {
            return "";
        }

        String result = input;

        if (input.trim().contains(UNDERSCORE)) {
            String[] parts = input.split(UNDERSCORE);
            if (parts.length == 2) {
                result = parts[pos];
            }
        }

        return result;
    }

    public static String getRealBranchId(String input) {
        return getId(input, 0);
    }

    public static String getRealStoreId(String input) {
        return getId(input, 1);
    }

    public static boolean vipPay() {
        if (!ErpVersionType.isYunFan()) {
            return true;
        }
        return CashierGrantUtils.checkVipConsume();
    }

    /**
     * True for any non-empty id containing an underscore, including forms like "a_b_c" that getId
     * leaves unsplit.
     */
    public static boolean isStore(String branchId) {
        return !TextUtils.isEmpty(branchId) && branchId.contains(UNDERSCORE);
    }

    /**
     * Does nothing outside YunFan or for a null or empty list. Otherwise the first relation whose
     * flow id equals the detail's (null matching null) supplies the detail id.
     */
    public static void updateDetailId(List<SaveRespBean.RelationItem> relationItems, DetailBean detailBean) {
        if (!ErpVersionType.isYunFan() || relationItems == null || relationItems.isEmpty()) return;
        for (SaveRespBean.RelationItem relationItem : relationItems) {
            if (TextUtils.equals(relationItem.getFlowId(), detailBean.getFlowId())) {
                detailBean.setDetailId(relationItem.getId());
                return;
            }
        }
    }

    /**
     * The parsed price is formatted once and stored as both the YunFan delivery price and the
     * actual price. Without a promotion both promo fields are reset to "", so getDeliveryPrice
     * falls back to the normal price instead of an earlier offer.
     */
    public static void setupDeliveryPrice(DetailBean detailBean, DeliveryPrice deliveryPrice) {
        final String price = PriceNumberHelper.getPrice(CommonUtils.parseDoubleSafe(deliveryPrice.getDeliveryPrice()));
        detailBean.setDeliveryNormalFlag(deliveryPrice.getDeliveryPriceFlag());
        detailBean.setYunfanDeliveryPrice(price);
        detailBean.setActuralPrice(price);
        if (deliveryPrice.getDeliveryPromotePriceVo() != null) {
            detailBean.setDeliverySpecialOffer(deliveryPrice.getDeliveryPromotePriceVo().getDeliverySpecialOffer());
            detailBean.setMinDeliveryQty(deliveryPrice.getDeliveryPromotePriceVo().getMinDeliveryQty());
        } else {
            detailBean.setDeliverySpecialOffer("");
            detailBean.setMinDeliveryQty("");
        }
    }
}
