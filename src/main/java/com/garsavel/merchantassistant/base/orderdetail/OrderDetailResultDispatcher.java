/*
 * Result callback bound to one order detail activity. The selector fixed at construction chooses
 * which static BaseOrderDetailAty handler receives that activity plus the request code, result
 * code and Intent.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class OrderDetailResultDispatcher implements ActivityResultCallback {
    public final int selector;
    public final BaseOrderDetailAty orderDetail;

    public OrderDetailResultDispatcher(BaseOrderDetailAty orderDetail, int selector) {
        this.selector = selector;
        this.orderDetail = orderDetail;
    }

    @Override // com.garsavel.merchantassistant.util.ActivityResultCallback
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Selector 0 handles a department result and 1 a goods pricing result; every other value
        // is treated as a shopping cart result.
        switch (this.selector) {
            case 0:
                BaseOrderDetailAty.handleDepartmentResult(this.orderDetail, i, i2, intent);
                return;
            case 1:
                BaseOrderDetailAty.handleGoodsPricingResult(this.orderDetail, i, i2, intent);
                return;
            default:
                BaseOrderDetailAty.handleShoppingCartResult(this.orderDetail, i, i2, intent);
                return;
        }
    }
}
