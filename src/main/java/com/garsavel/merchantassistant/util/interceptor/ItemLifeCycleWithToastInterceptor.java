/*
 * Template for lifecycle checks: subclasses supply the rule in strategyIml. strategy then shows a
 * vibrating toast with the item name and its LifeCycle status whenever that rule returns true,
 * with no flag to suppress it, and returns the verdict.
 */
package com.garsavel.merchantassistant.util.interceptor;

import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

/**
 * 商品生命周期拦截器（自带Toast）
 */
public abstract class ItemLifeCycleWithToastInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {
    @Override
    public boolean strategy(T detailBean) {
        //商品生命周期拦截
        boolean intercept = strategyIml(detailBean);

        if(intercept){
            ToastUtils.showToastWithVibrator("【" + detailBean.getItemName() + "】" + "状态为:" + LifeCycle.create(detailBean.getLifecycleFlag()).toString());
        }

        return intercept;
    }

    /**
     * 拦截内容实现
     */
    public abstract boolean strategyIml(T detailBean);
}
