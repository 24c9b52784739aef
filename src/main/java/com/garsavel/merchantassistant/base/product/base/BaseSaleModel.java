/*
 * Sale-side product model that supplies the add interceptor for the item lifecycle. It also
 * exposes a static check that blocks items whose lifecycle is WSH, TY or YSC. A blocked item
 * triggers a vibrating toast naming the item and its state.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.IInterface.ISaleModel;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

public class BaseSaleModel extends AbsModel implements ISaleModel {

    public BaseSaleModel(Context context) {
        super(context);
    }

    /**
     * 生命周期拦截
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean showToast) {
        // Built with the fixed type code 3, whatever showToast is; the transfer model uses 4.
        return new ProductTypeInterceptor(3);
    }

    public static boolean isLifeCycleBlocked(DetailBean detailBean) {
        return checkLifeCycleBlocked(detailBean);
    }

    private static boolean checkLifeCycleBlocked(DetailBean detailBean) {
        // The raw lifecycle flag is mapped through LifeCycle.create, and only those three states
        // block; the transfer check adds TT.
        LifeCycle lifeCycle = LifeCycle.create(detailBean.getLifecycleFlag());
        boolean isBlocked = lifeCycle == LifeCycle.WSH
                || lifeCycle == LifeCycle.TY
                || lifeCycle == LifeCycle.YSC;

        if (isBlocked) {
            ToastUtils.showToastWithVibrator("【" + detailBean.getItemName() + "】状态为:" + LifeCycle.create(detailBean.getLifecycleFlag()).toString());
        }

        return isBlocked;
    }
}
