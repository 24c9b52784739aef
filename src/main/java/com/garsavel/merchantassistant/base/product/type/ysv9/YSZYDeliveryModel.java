/*
 * Decides whether an item detail is blocked from being added, either by its lifecycle flag or by
 * one of several property flags, and tells the user why with a vibrating toast. The public static
 * wrappers expose the private checks to other callers. The two overrides replace the inherited
 * lifecycle and property interceptors.
 */
package com.garsavel.merchantassistant.base.product.type.ysv9;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.base.BaseDeliveryModel;
import com.garsavel.merchantassistant.base.product.base.ModelDispatchInterceptor;
import com.garsavel.merchantassistant.base.product.base.ProductTypeInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

public class YSZYDeliveryModel extends BaseDeliveryModel {
    public YSZYDeliveryModel(Context context) {
        super(context);
    }

    public static boolean isPropertyBlocked(boolean showToast, DetailBean detailBean) {
        return propertyBlocked(showToast, detailBean);
    }

    public static boolean isLifeCycleBlocked(DetailBean detail) {
        return lifeCycleBlocked(detail);
    }

    private static boolean lifeCycleBlocked(DetailBean detail) {
        // Three lifecycle states block the item, and any other value that create returns lets it
        // pass.
        LifeCycle lifeCycle = LifeCycle.create(detail.getLifecycleFlag());
        boolean blocked = lifeCycle == LifeCycle.WSH
                || lifeCycle == LifeCycle.TY
                || lifeCycle == LifeCycle.YSC;
        // There is no showToast switch here, so a blocked item always produces a toast naming the
        // item and its state.
        if (blocked) {
            ToastUtils.showToastWithVibrator("【" + detail.getItemName() + "】状态为:" + LifeCycle.create(detail.getLifecycleFlag()).toString());
        }
        return blocked;
    }

    /**
     * The checks run in a fixed order and the first match returns true, so an item matching
     * several rules only reports the first rule's message. showToast silences the message but not
     * the result. The constant-first equals calls make a null flag count as no match.
     */
    private static boolean propertyBlocked(boolean showToast, DetailBean detailBean) {
        // Pool flag "3" blocks only together with stock-control flag "1"; pool flag "3" on its own
        // falls through to the later checks.
        if ("3".equals(detailBean.getPoolFlag()) && "1".equals(detailBean.getCtrlStockFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为联营不管库存商品");
            }
            return true;
        }

        if ("4".equals(detailBean.getPoolFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为租赁商品");
            }
            return true;
        }

        if ("1".equals(detailBean.getItemType())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为组合商品");
            }
            return true;
        }

        if ("2".equals(detailBean.getItemType())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为拆分商品");
            }
            return true;
        }

        if ("1".equals(detailBean.getGradeItem())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为等级商品");
            }
            return true;
        }

        if ("1".equals(detailBean.getServesItemFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为服务商品");
            }
            return true;
        }
        return false;
    }

    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean showToast) {
        // Under the YuShang ERP version a fixed ProductTypeInterceptor is returned and showToast
        // is not passed on. Every other version keeps the inherited interceptor.
        if (ErpVersionType.isYuShang()) {
            return new ProductTypeInterceptor(20);
        }
        return super.getItemLifeCycleInterceptor(showToast);
    }

    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean showToast) {
        // Unlike the lifecycle interceptor, this one does not depend on the ERP version and
        // forwards showToast.
        return new ModelDispatchInterceptor(6, showToast);
    }
}
