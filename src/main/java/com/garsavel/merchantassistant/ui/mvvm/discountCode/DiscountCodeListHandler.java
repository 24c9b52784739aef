/*
 * Passes a BaseData1 response from a Kotlin function call to one of two DiscountCodeListActivity
 * handlers and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

/** Adapter —— 将函数接口调用按 kind 转发到 Activity 的处理方法。 */
public final class DiscountCodeListHandler implements Function1 {
    public final int kind;
    public final DiscountCodeListActivity activity;
    public DiscountCodeListHandler(DiscountCodeListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final Object invoke(Object x) {
        // Both branches cast to BaseData1; kind 0 picks the first handler and any other kind, such
        // as 1, the second.
        switch (kind) {
            case 0: return DiscountCodeListActivity.handleFirstResponse(activity, (BaseData1) x);
            default: return DiscountCodeListActivity.handleSecondResponse(activity, (BaseData1) x);
        }
    }
}
