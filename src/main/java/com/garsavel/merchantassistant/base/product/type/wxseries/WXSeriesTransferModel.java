/*
 * Holds the WX-series transfer rules: the same restricted-item checks as procurement, and an
 * item-property interceptor built with code 5.
 */
package com.garsavel.merchantassistant.base.product.type.wxseries;

import android.content.Context;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.base.BaseTransferModel;
import com.garsavel.merchantassistant.base.product.base.ModelDispatchInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

public class WXSeriesTransferModel extends BaseTransferModel {
    public WXSeriesTransferModel(Context context) {
        super(context);
    }

    public static boolean checkItemRestricted(boolean isTips, DetailBean itemInfo) {
        return checkItemRestrictedLocal(isTips, itemInfo);
    }

    /**
     * The checks stop at the first match, in this order: pool flag "3" with stock control "1",
     * then pool flag "4", then the grade and service flags. Only that one reason is toasted, and
     * only when isTips is true.
     */
    private static boolean checkItemRestrictedLocal(boolean isTips, DetailBean itemInfo) {
        if ("3".equals(itemInfo.getPoolFlag()) && "1".equals(itemInfo.getCtrlStockFlag())) {
            if (isTips) ToastUtils.showToastWithVibrator("此商品为联营不管库存商品");
            return true;
        }
        if ("4".equals(itemInfo.getPoolFlag())) {
            if (isTips) ToastUtils.showToastWithVibrator("此商品为租赁商品");
            return true;
        }

        // Item types "1" and "2" skip the grade and service checks, so such an item with service
        // flag "1" still returns false.
        if (!"1".equals(itemInfo.getItemType())
                && !"2".equals(itemInfo.getItemType())) {
            if ("1".equals(itemInfo.getGradeItem())) {
                if (isTips) ToastUtils.showToastWithVibrator("此商品为等级商品");
                return true;
            }

            if ("1".equals(itemInfo.getServesItemFlag())) {
                if (isTips) ToastUtils.showToastWithVibrator("此商品为服务商品");
                return true;
            }
        }
        return false;
    }

    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean isReWrite) {
        return new ModelDispatchInterceptor(5, isReWrite);
    }
}
