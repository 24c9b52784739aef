/*
 * Produces the item size text shown for items and detail lines. A compound package, as judged by
 * DetailBeanHelper.isMultiplePackage, shows as 1* followed by its unit factor. Anything else shows
 * its trimmed stored size, and a null input gives an empty string. The DetailBean overloads differ
 * in where the factor comes from, and the sheet-type overload also shows the pack spec on
 * order-bound sheets.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.util.CommonUtils;

public class ItemSizeHelper {

    /**
     * 复合包装显示 1*换算率，否则显示规格
     */
    public static String getDisplayItemSize(Item item) {
        if (item != null) {
            if (DetailBeanHelper.isMultiplePackage(item.getUnitFactor())) {
                return "1*" + PriceNumberHelper.displayQty(item.getUnitFactor());
            }
            return CommonUtils.trimNullToEmpty(item.getItemSize());
        }
        return "";
    }

    /**
     * Compound packages use the unit factor as the size; everything else counts as 1.
     */
    public static double getItemSize(double unitFactor) {
        if (DetailBeanHelper.isMultiplePackage(unitFactor)) {
            return unitFactor;
        }
        return 1.0;
    }

    private static Boolean isShowPsSpec(String sheetType) {
        return DeliverySheetTypeHelper.isMustReqOrder(sheetType);
    }

    public static String getDisplayItemSize(DetailBean detailBean, String sheetType) {
        if (detailBean != null) {
            // On delivery, wholesale or procurement sheets a non-compound line with a spec other
            // than 1 shows 1* and the spec; otherwise the plain bean rules apply.
            if (!DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor()) && detailBean.getPsSpec() != 1.0 && isShowPsSpec(sheetType)) {
                return "1*" + PriceNumberHelper.displayQty(detailBean.getPsSpec());
            }
            return getDisplayItemSize(detailBean);
        }
        return "";
    }

    public static String getDisplayItemSize(DetailBean detailBean) {
        if (detailBean != null) {
            if (DetailBeanHelper.isMultiplePackage(detailBean)) {
                return "1*" + PriceNumberHelper.displayQty(detailBean.getUnitFactor());
            }
            return CommonUtils.trimNullToEmpty(detailBean.getItemSize());
        }
        return "";
    }

    public static String getDisplayItemSize(DetailBean detailBean, ItemUnit itemUnit) {
        if (detailBean != null && itemUnit != null) {
            // The factor comes from the given unit, while the fallback size still comes from the
            // bean.
            if (DetailBeanHelper.isMultiplePackage(itemUnit.getUnitFactor())) {
                return "1*" + PriceNumberHelper.displayQty(itemUnit.getUnitFactor());
            }
            return CommonUtils.trimNullToEmpty(detailBean.getItemSize());
        }
        return "";
    }

    public static String getDisplayItemSize(String itemSize, double unitFactor) {
        if (itemSize != null) {
            if (DetailBeanHelper.isMultiplePackage(unitFactor)) {
                return "1*" + PriceNumberHelper.displayQty(unitFactor);
            }
            return itemSize.trim();
        }
        return "";
    }
}
