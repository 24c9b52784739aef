/*
 * Blocks items whose unit factor DetailBeanHelper.isMultiplePackage reports as a multiple package,
 * so large-package units are rejected, with an optional vibrating toast.
 */
package com.garsavel.merchantassistant.util.interceptor;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

public class ItemUnitInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {
    private boolean showToast;

    public ItemUnitInterceptor(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * The flag is not final, so callers can switch toasts on or off after construction; the change
     * applies from the next strategy call.
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public boolean strategy(T detailBean) {
        boolean intercept = DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor());

        if (showToast && intercept) {
            ToastUtils.showToastWithVibrator("不支持添加大包装");
        }

        return intercept;
    }
}
