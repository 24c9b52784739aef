/*
 * Item-add interceptor for four order-detail screens; strategy returns that screen's verdict on
 * the DetailBean being added. The activity is held as BaseOrderDetailAty and downcast to the
 * concrete class chosen by mode, so mode and activity must agree or the cast throws.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.net.response.DetailBean;

public final class ItemAddStrategy2 implements ItemAddInterceptor {
    public final BaseOrderDetailAty activity;
    public final int mode;

    public ItemAddStrategy2(BaseOrderDetailAty baseOrderDetailAty, int i) {
        this.mode = i;
        this.activity = baseOrderDetailAty;
    }

    @Override
    public final boolean strategy(Object obj) {
        // Mode 0 is the procurement order, 1 the procurement plan, 2 procurement storage, and
        // every other value the wholesale order screen. The boolean is returned as the handler
        // gives it.
        switch (mode) {
            case 0:
                return ProcurementOrderDetailActivity.checkLifeCycle((ProcurementOrderDetailActivity) activity, (DetailBean) obj);
            case 1:
                return ProcurementPlanDetailActivity.isLifeCycleBlocked((ProcurementPlanDetailActivity) activity, (DetailBean) obj);
            case 2:
                return ProcurementStorageDetailActivity.checkLifeCycle((ProcurementStorageDetailActivity) activity, (DetailBean) obj);
            default:
                return WholeSaleOrdersDetailActivity.onItemAddIntercept((WholeSaleOrdersDetailActivity) activity, (DetailBean) obj);
        }
    }
}
