/*
 * Chooses a lifecycle interceptor from the sheet type and delegates the item to it. Delivery,
 * procurement, wholesale, transfer, inventory-keeper and pricing sheets take the interceptor from
 * the matching ProductFactory model. Fresh-purchase sheets use an inline rule. Types are tested in
 * order, so the first match wins. A blank sheet type, procurement type "CA" or any unmatched type
 * leaves the default, which never blocks.
 */
package com.garsavel.merchantassistant.util.interceptor;

import android.content.Context;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

public class DefaultItemLifeCycleInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {

    private final Context context;
    private final String sheetType;
    private final boolean showToast;

    /**
     * Uses the application-wide context from MyApplication.
     */
    public DefaultItemLifeCycleInterceptor(String docType, boolean showToast) {
        this(MyApplication.getContext(), docType, showToast);
    }

    /**
     * Only the application context derived from context is passed to ProductFactory.
     */
    public DefaultItemLifeCycleInterceptor(Context context, String sheetType, boolean showToast) {
        this.context = context;
        this.sheetType = sheetType;
        this.showToast = showToast;
    }

    @Override
    public boolean strategy(T t) {
        // Default verdict used when no branch below replaces it.
        ItemAddInterceptor<T> itemInterceptor = item -> false;
        if (CommonUtils.isNotBlank(sheetType)){
            if (SheetTypeHelper.isDeliverySheet(sheetType)) {
                itemInterceptor = ProductFactory.instance(context.getApplicationContext()).createDeliveryModel().getItemLifeCycleInterceptor(showToast);
            } else if (SheetTypeHelper.isProcurementSheet(sheetType)) {
                // Procurement type "CA" keeps the non-blocking default.
                if (!sheetType.equals("CA")) {
                    itemInterceptor = ProductFactory.instance(context.getApplicationContext()).createProcurementModel().getItemLifeCycleInterceptor(sheetType, showToast);
                }
            } else if (SheetTypeHelper.isWholeSaleSheet(sheetType)) {
                itemInterceptor = ProductFactory.instance(context.getApplicationContext()).createWholesaleModel().getItemLifeCycleInterceptor(showToast);
            } else if (SheetTypeHelper.isTransferSheet(sheetType)) {
                itemInterceptor = ProductFactory.instance(context.getApplicationContext()).createITransferModel().getItemLifeCycleInterceptor(showToast);
            }else if(SheetTypeHelper.isInventoryKeeperSheet(sheetType)){
                itemInterceptor = ProductFactory.instance(context.getApplicationContext()).createInventoryKeeper().getItemLifeCycleInterceptor(showToast);
            }else if(SheetTypeHelper.isGoodsPricingSheet(sheetType)){
                itemInterceptor = ProductFactory.instance(context.getApplicationContext()).createPricingModel().getItemLifeCycleInterceptor(showToast);
            }else if (SheetTypeHelper.isFreshPurchaseSheet(sheetType)) {
                // Six states block a fresh purchase. An item in state ZT returns true and, with
                // showToast, shows its name and state.
                itemInterceptor = item -> {
                    LifeCycle lifeCycle = LifeCycle.create(item.getLifecycleFlag());
                    boolean block = lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.ZT || lifeCycle == LifeCycle.YTT
                            || lifeCycle == LifeCycle.TT || lifeCycle == LifeCycle.TY || lifeCycle == LifeCycle.YSC;
                    if(block) {
                        if (showToast) {
                            ToastUtils.showToastWithVibrator("【" + item.getItemName() + "】状态为:" + LifeCycle.create(item.getLifecycleFlag()).toString());
                        }
                    }
                    return block;
                };
            }
        }
        // The interceptor is chosen again on every call, so the factory is consulted for each
        // item.
        return itemInterceptor.strategy(t);
    }


}
