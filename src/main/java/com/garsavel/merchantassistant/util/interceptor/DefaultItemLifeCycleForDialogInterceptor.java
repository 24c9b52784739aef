/*
 * Flags an item with true only when its lifecycle is TT. This applies only on delivery, wholesale,
 * transfer or inventory-keeper documents, plus pricing sheets or basic archives, and only on the
 * YuShang, YunFan/YuYun or YunDing versions. Everything else returns false. Each constructor sets
 * either sheetType or orderKind.
 */
package com.garsavel.merchantassistant.util.interceptor;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

public class DefaultItemLifeCycleForDialogInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {

    private OrderKind orderKind;
    private String sheetType;
    public DefaultItemLifeCycleForDialogInterceptor(String sheetType) {
        this.sheetType = sheetType;
    }

    public DefaultItemLifeCycleForDialogInterceptor(OrderKind orderKind) {
        this.orderKind = orderKind;
    }



    /**
     * A non-empty sheetType takes precedence over orderKind. The sheetType path checks pricing
     * sheets, while the orderKind path checks basic archives instead.
     */
    private boolean isSpecifySheet(){

        if (!TextUtils.isEmpty(sheetType)){
            return SheetTypeHelper.isDeliverySheet(sheetType)||
                    SheetTypeHelper.isWholeSaleSheet(sheetType)||
                    SheetTypeHelper.isTransferSheet(sheetType)||
                    SheetTypeHelper.isInventoryKeeperSheet(sheetType)||SheetTypeHelper.isGoodsPricingSheet(sheetType);
        }else if (orderKind!=null){
            return orderKind.isDeliverySheet()||orderKind.isWholeSaleSheet()||orderKind.isTransferSheet()
                    ||orderKind.isInventoryKeeperSheet()||orderKind.isBasicArchives();
        }
        return false;
    }

    @Override
    public boolean strategy(T t) {
        // Computed before the checks and captured by the lambda below.
        LifeCycle lifeCycle = LifeCycle.create(t.getLifecycleFlag());
        ItemAddInterceptor<T> itemInterceptor=null;
        if(isSpecifySheet()){
            if(ErpVersionType.isYuShang()||ErpVersionType.isYunFanOrYuYun()||ErpVersionType.isYunDing()) {
                itemInterceptor = item -> lifeCycle == LifeCycle.TT;
            }
        }
        if (itemInterceptor == null) {
            // Any document or version outside the rule never flags the item.
            itemInterceptor = item -> false;
        }
        return itemInterceptor.strategy(t);
    }
}
