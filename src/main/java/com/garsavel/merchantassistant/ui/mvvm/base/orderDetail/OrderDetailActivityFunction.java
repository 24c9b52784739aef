/*
 * Hands its argument to one of two BaseOrderDetailAty static methods along with the held activity,
 * and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity;

import kotlin.jvm.functions.Function1;
import listener.BillsSettingSwitchListener;

// 匿名Function：按序号转给BaseOrderDetailAty处理
public final class OrderDetailActivityFunction implements Function1 {
    public final BaseOrderDetailAty activity;

    public OrderDetailActivityFunction(BaseOrderDetailAty aty, int index) {
        this.caseIndex = index;
        this.activity = aty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 casts the argument to BillsSettingSwitchListener for handleBackPress, and any
        // other index casts it to OrderHeadEntity, so a mismatched type throws ClassCastException.
        if (caseIndex != 0) {
            return BaseOrderDetailAty.applyOrderHeadEntity(activity, (OrderHeadEntity) obj);
        }
        return BaseOrderDetailAty.handleBackPress(activity, (BillsSettingSwitchListener) obj);
    }

    public final int caseIndex;
}
