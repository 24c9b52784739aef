package com.garsavel.merchantassistant.base.product.base;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9PricingModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9TransferModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9WholesaleModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSZYDeliveryModel;
import com.garsavel.merchantassistant.base.product.type.zy.ZYInventoryKeeperModel;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteInterceptorHelper;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartFragment;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleForDialogInterceptor;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor;

/**
 * @description: 按 selector 分派商品添加校验的拦截器
 */
public final class ProductTypeInterceptor implements ItemAddInterceptor {
    /**
     * Values 0 to 20 each pick one fixed check. Any other value, including negatives, runs the
     * default branch, so renumbering the cases changes what every caller's literal means.
     */
    public final int selector;

    public ProductTypeInterceptor(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean strategy(Object obj) {
        // Every item must be a DetailBean. Any other type throws ClassCastException here, before
        // the switch.
        DetailBean bean = (DetailBean) obj;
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
            case 6:
                return SalePromoteInterceptorHelper.isTtLifecycle(bean);
            case 7:
                return ShopCartFragment.isTtLifecycleStrict(bean);
            case 8:
                return ShopCartFragment.isZtOrYttOrTtLifecycle(bean);
            case 9:
                return ShopCartFragment.isTtLifecycle(bean);
            case 10:
                return ShopCartFragment.isTtLifecycleFlag(bean);
            case 11:
                return ShopCartFragment.isTtLifecycleOnly(bean);
            case 12:
                return WholesaleGoodsImportActivity.checkImportGoods(bean);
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
            // This catches every selector outside 0 to 20, so a mistyped selector runs this check
            // without raising an error.
            default:
                return ZYInventoryKeeperModel.checkItemProperty(bean);
        }
    }
}
