/*
 * Adds the WX-series inventory-count rule that flags service items, optionally with a toast. It
 * also supplies the item-property interceptor used when counted items are added.
 */
package com.garsavel.merchantassistant.base.product.type.wxseries;

import android.content.Context;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.base.BaseInventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.base.ModelDispatchInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

import toast.ToastUtils2;

public class WXSeriesInventoryKeeperModel extends BaseInventoryKeeperModel {

    public WXSeriesInventoryKeeperModel(Context context) {
        super(context);
    }

    /**
     * 盘点--服务类商品判断
     */
    public static boolean isServiceItem(boolean isTips, DetailBean itemInfo) {
        return checkServiceItem(isTips, itemInfo);
    }


    private static boolean checkServiceItem(boolean isTips, DetailBean itemInfo) {
        // Only the exact string "1" counts as a service item; null or any other flag gives false.
        // A null itemInfo throws NullPointerException.
        boolean bool = "1".equals(itemInfo.getServesItemFlag());
        if (bool && isTips) {
            ToastUtils2.showToast("此商品为服务类商品！");
        }
        return bool;

    }


    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean isReWrite) {
        // The same interceptor class is built with 4 by the procurement model and with 5 by the
        // transfer model.
        return new ModelDispatchInterceptor(3, isReWrite);
    }
}
