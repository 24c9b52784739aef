/*
 * Function1 that casts its argument to String and returns whatever
 * PrePayManagerImp.saveCustomerCode returns for it.
 */
package com.garsavel.merchantassistant.module.business.payment;

import kotlin.jvm.functions.Function1;

public final class PrePayInvoker implements Function1 {

    public PrePayInvoker() {
    }

    @Override
    public final Object invoke(Object obj) {
        return PrePayManagerImp.saveCustomerCode((String) obj);
    }
}
