package com.garsavel.merchantassistant.module.business.payment;

import functional.UnaryFunction;

/**
 * Stateless adapter; the input must be a String and the result is whatever saveCustomerCode
 * returns.
 */
public final class PrePayInvoker implements UnaryFunction {

    public PrePayInvoker() {
    }

    @Override
    public final Object invoke(Object obj) {
        return PrePayManagerImp.saveCustomerCode((String) obj);
    }
}
