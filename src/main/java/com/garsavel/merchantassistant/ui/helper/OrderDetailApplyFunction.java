/*
 * Adapts an HttpResult through GetOrderDetailAPIHelper for use as an RxJava map step, choosing one
 * of two adapters by the type fixed at construction.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import io.reactivex.functions.Function;

public final class OrderDetailApplyFunction
implements Function {

    public final int type;
    public final GetOrderDetailAPIHelper helper;

    public OrderDetailApplyFunction(GetOrderDetailAPIHelper getOrderDetailAPIHelper, int type) {
        this.type = type;
        this.helper = getOrderDetailAPIHelper;
    }

    @Override
    public final Object apply(Object object) {
        // Type 0 falls through its empty case to adaptApi2Result; any other type returns from the
        // default branch via adaptApiResult.
        switch (this.type) {
            default: {
                return GetOrderDetailAPIHelper.adaptApiResult(this.helper, (HttpResult)object);
            }
            case 0: 
        }
        return GetOrderDetailAPIHelper.adaptApi2Result(this.helper, (HttpResult)object);
    }
}
