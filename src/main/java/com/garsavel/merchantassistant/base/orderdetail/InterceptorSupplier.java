/*
 * Defers building an interceptor for the stored text until invoke(): index 0 goes through
 * OrderEditInterceptorFactory.createItemDeptInterceptor, and any other index constructs a new
 * interceptor.TextInterceptor directly.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import kotlin.jvm.functions.Function0;

public final class InterceptorSupplier implements Function0 {

    public final int index;
    public final String text;

    public InterceptorSupplier(String str, int idx) {
        this.index = idx;
        this.text = str;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return OrderEditInterceptorFactory.createItemDeptInterceptor(text);
            default:
                return new interceptor.TextInterceptor(text);
        }
    }
}
