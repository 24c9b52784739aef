/*
 * Rejects items that may not be entered into an inventory count. It returns true at the first rule
 * that matches and, if showToast is set, shows a vibrating toast naming the reason. Rules are
 * checked in this order: combined transfer items under ErpVersionType.isYunFan(), pool flag 3
 * together with stock control flag 1, pool flag 4, grade items, then service items. Any other item
 * passes.
 */
package com.garsavel.merchantassistant.util.interceptor;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

/**
 * 盘点录入商品属性拦截实现
 */
public class InventoryEntryPropertyInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {

    private final boolean showToast;//是否需要在拦截后显示提示

    /**
     * The context argument is accepted but not stored; only the toast flag is kept.
     */
    public InventoryEntryPropertyInterceptor(Context context, boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public boolean strategy(T detailBean) {
        boolean intercept = false;
        //云饭的组合转货商品不允许录入
        if (ErpVersionType.isYunFan() && "1".equals(detailBean.getItemType())) {
            if (showToast)
                ToastUtils.showToastWithVibrator("此商品为组合转货商品");
            return true;
        }

        //联营不管库存商品不能参加盘点
        if("3".equals(detailBean.getPoolFlag()) && "1".equals(detailBean.getCtrlStockFlag())){
            if (showToast)
                ToastUtils.showToastWithVibrator("此商品为联营不管库存商品");
            return true;
        }
        //租赁商品不能去盘点
        if("4".equals(detailBean.getPoolFlag())){
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为租赁商品");
            }
            return true;
        }

        //等级商品不能添加盘点单
        if ("1".equals(detailBean.getGradeItem())){
            if (showToast)
                ToastUtils.showToastWithVibrator("此商品为等级商品");
            return true;
        }
        //服务商品不能去盘点
        if ("1".equals(detailBean.getServesItemFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为服务商品");
            }
            return true;
        }

        return intercept;
    }

}
