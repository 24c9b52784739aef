/*
 * Produces a convert helper by passing the held activity and adapter key to one of two static
 * factories chosen by caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AppCompatActivity;

// 匿名Supplier：adapter初始化工厂
public final class OrderDetailAdapterSupplier implements Function0 {
    public final AppCompatActivity scope;
    public final String adapterKey;

    public OrderDetailAdapterSupplier(AppCompatActivity scope, String adapterKey,
                                      int index) {
        this.caseIndex = index;
        this.scope = scope;
        this.adapterKey = adapterKey;
    }

    @Override
    public final Object invoke() {
        // Index 0 uses the OrderDetailController$adapter$1 factory; every other index, including
        // negatives, uses the $adapter2$1 one with the same scope and key.
        if (caseIndex != 0) {
            return OrderDetailController$adapter2$1.createConvertHelper(scope, adapterKey);
        }
        return OrderDetailController$adapter$1.createConvertHelper(scope, adapterKey);
    }

    public final int caseIndex;
}
