/*
 * Adapts four different two-argument callbacks to the Kotlin Function2 interface, so one class can
 * be passed anywhere a Function2 is expected. The constructor fixes which handler runs (kind), the
 * object it runs on (owner) and one extra captured value (arg). invoke casts owner, arg and both
 * call arguments to that handler's parameter types and returns the handler's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.net.response.TemplateDetailResp;
import com.garsavel.merchantassistant.ui.dialog.PromptClickDialog;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ActivityBinaryFunction implements Function2 {
    /**
     * Selects the handler: 0, 1 and 2 each have their own branch, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ActivityBinaryFunction(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return RequestGoodsDetailActivity$6.onTemplateResult((RequestGoodsDetailActivity$6) owner, (TemplateDetailResp) arg, (List) p1, (Boolean) p2);
            case 1:
                return PaymentActivity.onAmountsResult((PaymentActivity) owner, (PaymentBean) arg, (Double) p1, (Double) p2);
            case 2:
                return RequestGoodsDetailActivity.onInputTypeResult((RequestGoodsDetailActivity) owner, (InputTypeResult) arg, (Boolean) p1, (PromptClickDialog) p2);
            // Any kind other than 0, 1 or 2 ends here, so kind 7 also reaches the wholesale-order
            // handler; an owner or argument of the wrong type fails with ClassCastException at the
            // cast.
            default:
                return WholeSaleOrdersDetailActivity.onInputTypeResult((WholeSaleOrdersDetailActivity) owner, (InputTypeResult) arg, (Boolean) p1, (PromptClickDialog) p2);
        }
    }
}
