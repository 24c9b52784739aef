/*
 * Supplies an object on demand by calling one of five BaseOrderDetailAty static builders with the
 * held activity, the builder chosen by caseIndex. Each invoke calls the builder again, and this
 * class keeps no result.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import kotlin.jvm.functions.Function0;

// 匿名Supplier：按序号从BaseOrderDetailAty取得对象
public final class OrderDetailActivitySupplier implements Function0 {
    public final BaseOrderDetailAty activity;

    public OrderDetailActivitySupplier(BaseOrderDetailAty aty, int index) {
        this.caseIndex = index;
        this.activity = aty;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return BaseOrderDetailAty.createController(activity);
            case 1:
                return BaseOrderDetailAty.buildUiState(activity);
            case 2:
                return BaseOrderDetailAty.buildOrderView(activity);
            case 3:
                return BaseOrderDetailAty.buildListManager(activity);
            // Index 4 and any value outside 0 to 3 both call buildListManager2.
            default:
                return BaseOrderDetailAty.buildListManager2(activity);
        }
    }

    public final int caseIndex;
}
