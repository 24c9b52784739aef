/*
 * Defers a call to an OrderEditInterceptorFactory method until invoke(), handing it the stored
 * factory, Context and text; the index picks between the plain array interceptor and the dialog
 * variant.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class OrderEditInterceptorContextSupplier implements Function0 {

    public final int index;
    public final OrderEditInterceptorFactory factory;
    public final Context context;
    public final String text;

    public OrderEditInterceptorContextSupplier(OrderEditInterceptorFactory f, Context ctx, String arg, int idx) {
        this.index = idx;
        this.factory = f;
        this.context = ctx;
        this.text = arg;
    }

    @Override
    public Object invoke() {
        // Index 0 selects createArrayInterceptor; every other value, including negatives, selects
        // createArrayInterceptorWithDialog with the same three arguments.
        switch (index) {
            case 0:
                return OrderEditInterceptorFactory.createArrayInterceptor(factory, context, text);
            default:
                return OrderEditInterceptorFactory.createArrayInterceptorWithDialog(factory, context, text);
        }
    }
}
