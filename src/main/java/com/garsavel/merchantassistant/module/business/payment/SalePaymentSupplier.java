/*
 * Function0 that takes no input and returns the result of SalePaymentManager$4.create on every
 * invocation.
 */
package com.garsavel.merchantassistant.module.business.payment;

import kotlin.jvm.functions.Function0;

public final class SalePaymentSupplier implements Function0 {

    public SalePaymentSupplier() {
    }

    @Override
    public final Object invoke() {
        return SalePaymentManager$4.create();
    }
}
