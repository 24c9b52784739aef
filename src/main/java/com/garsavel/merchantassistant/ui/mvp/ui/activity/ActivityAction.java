/*
 * Wraps one of two no-argument actions on a RequestGoodsActivity as a Kotlin Function0, so either
 * action can be handed to code that expects a lazy callback returning a value.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int kind;
    public final RequestGoodsActivity activity;

    public ActivityAction(RequestGoodsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return RequestGoodsActivity.openAiRequest(this.activity);
            // Any kind other than 0, not only 1, runs the refresh action.
            default:
                return RequestGoodsActivity.intelligentRefresh(this.activity);
        }
    }
}
