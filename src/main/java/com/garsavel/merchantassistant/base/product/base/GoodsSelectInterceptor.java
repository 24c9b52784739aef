/*
 * Runs one of five static checks on the DetailBean being added, with the int selector choosing the
 * check and target supplying the second argument that check needs. The constructor fixes both, so
 * each caller must pair a selector with a target of the matching type. strategy casts both the
 * item and the target, so a mismatch shows up as a ClassCastException only when an item is
 * checked.
 */
package com.garsavel.merchantassistant.base.product.base;

import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleForDialogInterceptor;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor;

/**
 * @description: 按 selector 分派的商品添加拦截器，target 为各分支所需的对象
 */
public final class GoodsSelectInterceptor implements ItemAddInterceptor {
    /**
     * Values 0 to 3 each pick one check; any other value, negatives included, falls to the default
     * branch.
     */
    public final int selector;

    /**
     * Its runtime type depends on selector: a String for 0, the mall promotion activity for 1, the
     * marketing promotion activity for 2, a LifeCycle for 3 and a DefaultItemLifeCycleInterceptor
     * for any other value.
     */
    public final Object target;

    public GoodsSelectInterceptor(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean strategy(Object obj) {
        switch (selector) {
            case 0:
                return BaseProcurementModel.isLifeCycleBlocked((DetailBean) obj, (String) target);
            case 1:
                return MallPromotionGoodsSelectActivity.shouldKeepGoods((MallPromotionGoodsSelectActivity) target, (DetailBean) obj);
            case 2:
                return PromotionGoodsSelectActivity.shouldShowGoods((PromotionGoodsSelectActivity) target, (DetailBean) obj);
            case 3:
                return DefaultItemLifeCycleForDialogInterceptor.isTtCycle((LifeCycle) target, (DetailBean) obj);
            default:
                return DefaultItemLifeCycleInterceptor.checkLifeCycleToast((DefaultItemLifeCycleInterceptor) target, (DetailBean) obj);
        }
    }
}
