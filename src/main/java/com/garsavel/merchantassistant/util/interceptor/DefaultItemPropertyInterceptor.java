/*
 * Decides whether an item may be added to a sheet by picking a property interceptor for the sheet
 * type and returning its verdict. strategy first copies the configured branch onto the item when
 * ErpVersionType.isZhiHaiJingOrYunJing() holds. It then tests the sheet type against
 * SheetTypeHelper and delegates to the interceptor of the delivery, procurement or transfer model
 * built by ProductFactory. Wholesale, pricing, blank and unmatched sheet types fall back to a
 * lambda that never intercepts. The showToast flag is passed through, so the chosen interceptor
 * decides whether a message appears.
 */
package com.garsavel.merchantassistant.util.interceptor;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.net.response.DetailBean;

/**
 * 商品属性拦截默认实现
 */
public class DefaultItemPropertyInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {

    private final Context context;
    private final String sheetType;
    /**
     * Not final because only the four-argument constructor sets it; with the three-argument
     * constructor it stays null and strategy never stamps a branch.
     */
    private String branchId;
    private final boolean showToast;//是否需要在拦截后显示提示

    public DefaultItemPropertyInterceptor(Context context, String sheetType, boolean showToast) {
        this.context = context;
        this.sheetType = sheetType;
        this.showToast = showToast;
    }

    public DefaultItemPropertyInterceptor(Context context, String sheetType, String branchId, boolean showToast) {
        this.context = context;
        this.sheetType = sheetType;
        this.branchId = branchId;
        this.showToast = showToast;
    }

    @Override
    public boolean strategy(T detailBean) {
        // Changes the bean before any interception check, so the branch is written even when the
        // item is then rejected.
        if (ErpVersionType.isZhiHaiJingOrYunJing() && !TextUtils.isEmpty(branchId)) {
            detailBean.setBranchId(branchId);
        }
        //默认不拦截
        ItemAddInterceptor addInterceptor = bean -> false;
        //根据单据类型设置一些拦截特性
        if (CommonUtils.isNotBlank(sheetType)) {
            // Checks run in this order and the first match wins, so a sheet type that matches
            // several helpers gets the earliest branch's interceptor.
            if (SheetTypeHelper.isDeliverySheet(sheetType)) {//销售开单
                addInterceptor = ProductFactory.instance(context.getApplicationContext()).createDeliveryModel().getItemPropertyInterceptor(showToast);
            } else if (SheetTypeHelper.isProcurementSheet(sheetType)) {//采购开单
                addInterceptor = ProductFactory.instance(context.getApplicationContext()).createProcurementModel().getItemPropertyInterceptor(showToast);
            } else if (SheetTypeHelper.isWholeSaleSheet(sheetType)) {//批发开单
                //保持默认拦截器
            } else if (SheetTypeHelper.isTransferSheet(sheetType)) {//直接调拨
                addInterceptor = ProductFactory.instance(context.getApplicationContext()).createITransferModel().getItemPropertyInterceptor(showToast);
            } else if (SheetTypeHelper.isInventoryKeeperSheetWithoutPriceTag(sheetType)) {//无价签盘点单
                // The inventory sheet without price tags reuses the delivery model's rules, as the
                // fresh receiving sheet below reuses the procurement model's.
                addInterceptor = ProductFactory.instance(context.getApplicationContext()).createDeliveryModel().getItemPropertyInterceptor(showToast);
            } else if (SheetTypeHelper.isGoodsPricingSheet(sheetType)) {//调价单
                //保持默认拦截器
            } else if (SheetTypeHelper.isFreshPurchaseSheet(sheetType)) {//生鲜收货单
                addInterceptor = ProductFactory.instance(context.getApplicationContext()).createProcurementModel().getItemPropertyInterceptor(showToast);
            }
        }
        // Returns the delegate's verdict unchanged; true means the item is blocked.
        return addInterceptor.strategy(detailBean);
    }

}
