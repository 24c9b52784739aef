/*
 * A Function1 bound to the detail activity and one fixed DetailBean. It takes the place of three
 * lambdas, each of which receives a second DetailBean as its argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class ShelvesQuickInventoryDetailBeanInvoker implements Function1 {
    public final ShelvesQuickInventoryDetailAty activity;
    public final DetailBean bean;
    // Selects which lambda body this instance runs.
    public final int kind;

    public ShelvesQuickInventoryDetailBeanInvoker(ShelvesQuickInventoryDetailAty shelvesQuickInventoryDetailAty, DetailBean detailBean, int kind) {
        this.kind = kind;
        this.activity = shelvesQuickInventoryDetailAty;
        this.bean = detailBean;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 passes both beans to invokeUpdateItem, and kind 1 passes them to invokeAddItem.
        // Any other value passes them to invokeScanResult on the scan-view helper class. An
        // argument that is not a DetailBean throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ShelvesQuickInventoryDetailAty.invokeUpdateItem(this.activity, this.bean, (DetailBean) obj);
            case 1:
                return ShelvesQuickInventoryDetailAty.invokeAddItem(this.activity, this.bean, (DetailBean) obj);
            default:
                return ShelvesQuickInventoryDetailAty$initScanView$1.invokeScanResult(this.activity, this.bean, (DetailBean) obj);
        }
    }
}
