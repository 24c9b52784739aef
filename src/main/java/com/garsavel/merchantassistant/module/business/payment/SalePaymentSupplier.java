package com.garsavel.merchantassistant.module.business.payment;

import functional.NoArgFunction;

/**
 * Nothing is cached here; every invoke calls SalePaymentManager$4.create() again.
 */
public final class SalePaymentSupplier implements NoArgFunction {

    public SalePaymentSupplier() {
    }

    @Override
    public final Object invoke() {
        return SalePaymentManager$4.create();
    }
}
