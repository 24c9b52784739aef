/*
 * Hands the item being added to a property check on one of three model types, chosen by selector,
 * passing the stored flag and the DetailBean through unchanged.
 */
package com.garsavel.merchantassistant.base.product.base;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

/**
 * @description: 不同产品Model的拦截器
 */
public final class ModelCheckInterceptor implements ItemAddInterceptor {
    public final int selector;
    /**
     * Must be a BaseInventoryKeeperModel for selector 0, a BaseProcurementModel for 1 and a
     * BaseTransferModel for any other value, or strategy throws ClassCastException.
     */
    public final AbsModel model;
    public final boolean flag;

    public ModelCheckInterceptor(AbsModel model, boolean flag, int selector) {
        this.selector = selector;
        this.model = model;
        this.flag = flag;
    }

    @Override
    public final boolean strategy(Object info) {
        switch (selector) {
            case 0:
                return ((BaseInventoryKeeperModel) model).checkItemPropertyFor(flag, (DetailBean) info);
            case 1:
                return ((BaseProcurementModel) model).checkProperty(flag, (DetailBean) info);
            default:
                return BaseTransferModel.isPropertyBlocked((BaseTransferModel) model, flag, (DetailBean) info);
        }
    }
}
