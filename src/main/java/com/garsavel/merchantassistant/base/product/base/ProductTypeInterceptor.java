/*
 * Applies the static life-cycle check of one product model, picked by a fixed selector, to each
 * item offered for adding. It carries no target, since every check here needs only the DetailBean.
 * Selectors 0 to 5 reach the Base models and 16 to 20 reach the YSV9 and YSZY models, while 13 to
 * 15 and the default return false for every item. The item is cast before the switch, so a
 * non-DetailBean item throws ClassCastException even for selectors that would return false.
 */
package com.garsavel.merchantassistant.base.product.base;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9PricingModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9TransferModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9WholesaleModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSZYDeliveryModel;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleForDialogInterceptor;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor;

/**
 * @description: 按 selector 分派商品添加校验的拦截器
 */
public final class ProductTypeInterceptor implements ItemAddInterceptor {
    /**
     * Values 0 to 5 and 13 to 20 each pick one fixed check. Any other value, including negatives, runs the
     * default branch, so renumbering the cases changes what every caller's literal means.
     */
    public final int selector;

    /**
     * No range check happens here: an unknown selector is accepted and only shows up as the
     * default result when an item is checked.
     */
    public ProductTypeInterceptor(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean strategy(Object item) {
        DetailBean bean = (DetailBean) item;
        switch (selector) {
            case 0:
                return BaseDeliveryModel.checkItemLifeCycle(bean);
            case 1:
                return BaseInventoryKeeperModel.checkItemLifeCycle(bean);
            case 2:
                return BasePricingModel.isLifeCycleBlocked(bean);
            case 3:
                return BaseSaleModel.isLifeCycleBlocked(bean);
            case 4:
                return BaseTransferModel.isLifeCycleBlocked(bean);
            case 5:
                return BaseWholesaleModel.checkItemLifeCycle(bean);
            // Selectors 13, 14 and 15 return the same false as the default branch, so removing
            // these cases would not change any result.
            case 13:
                return false;
            case 14:
                return false;
            case 15:
                return false;
            case 16:
                return YSV9InventoryKeeperModel.checkLifeCycleBlocked(bean);
            case 17:
                return YSV9PricingModel.checkLifeCycleBlocked(bean);
            case 18:
                return YSV9TransferModel.checkLifeCycleBlocked(bean);
            case 19:
                return YSV9WholesaleModel.checkLifeCycleBlocked(bean);
            case 20:
                return YSZYDeliveryModel.isLifeCycleBlocked(bean);
            // Selectors 6 to 12 and any outside 0 to 20 get the ZY item property check, which
            // passes every item.
            default:
                return false;
        }
    }
}
