/*
 * A Function1 bound to the detail activity that takes the place of six one-argument lambdas. kind
 * decides both which helper is called and which type the argument is cast to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import kotlin.jvm.functions.Function1;

public final class ShelvesQuickInventoryDetailStateInvoker implements Function1 {
    public final ShelvesQuickInventoryDetailAty activity;
    // Selects which lambda body this instance runs.
    public final int kind;

    public ShelvesQuickInventoryDetailStateInvoker(ShelvesQuickInventoryDetailAty shelvesQuickInventoryDetailAty, int kind) {
        this.kind = kind;
        this.activity = shelvesQuickInventoryDetailAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // kinds 0 and 1 take a String, kind 2 an IOrderButton, kind 3 an OrderHeadEntity, kind 4 a
        // QuickInventoryState, and any other value a DetailBean. An argument of the wrong type
        // throws ClassCastException before the helper runs, while a null argument passes the cast.
        switch (this.kind) {
            case 0:
                return ShelvesQuickInventoryDetailAty.invokeScanInput(this.activity, (String) obj);
            case 1:
                return ShelvesQuickInventoryDetailAty.invokeScanItemSearch(this.activity, (String) obj);
            case 2:
                return ShelvesQuickInventoryDetailAty.invokeToolMenuClick(this.activity, (IOrderButton) obj);
            case 3:
                return ShelvesQuickInventoryDetailAty.invokeCustomController(this.activity, (OrderHeadEntity) obj);
            case 4:
                return ShelvesQuickInventoryDetailAty.invokeInitCollected(this.activity, (QuickInventoryState) obj);
            default:
                return ShelvesQuickInventoryDetailAty.invokeFilterGoods(this.activity, (DetailBean) obj);
        }
    }
}
