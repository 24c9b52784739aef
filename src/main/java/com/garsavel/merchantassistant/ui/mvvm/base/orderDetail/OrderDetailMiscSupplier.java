/*
 * Runs one of four static actions on the held activity when invoked and returns its result, with
 * caseIndex choosing the action.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import com.garsavel.merchantassistant.ui.mvvm.mine.HelpCenterScreenKt;
import com.garsavel.merchantassistant.util.wx.MiniProgramPayUtils;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AppCompatActivity;

// 匿名Supplier：按序号以同一上下文调用不同处理
public final class OrderDetailMiscSupplier implements Function0 {
    public final AppCompatActivity scope;

    public OrderDetailMiscSupplier(AppCompatActivity scope, int index) {
        this.caseIndex = index;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 call BaseOrderDetailView, 2 calls HelpCenterScreenKt, and 3 or any value
        // outside 0 to 2 calls MiniProgramPayUtils.resetAndQueryOrder, all with the same scope.
        switch (caseIndex) {
            case 0:
                return BaseOrderDetailView.inflateBinding(scope);
            case 1:
                return BaseOrderDetailView.passThroughContext(scope);
            case 2:
                return HelpCenterScreenKt.onHelpCenterAction(scope);
            default:
                return MiniProgramPayUtils.resetAndQueryOrder(scope);
        }
    }

    public final int caseIndex;
}
