package com.garsavel.merchantassistant.ui.mvvm.selector;

import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;

import java.util.List;

import functional.UnaryFunction;

/**
 * Type 0 expects an HttpYSResult for member grades. Any other type expects the List of VIP types,
 * and the cast is unchecked.
 */
public final class SelectVipTypeCallback implements UnaryFunction {
    public final int type;
    public final SelectVipTypeActivity activity;

    public SelectVipTypeCallback(SelectVipTypeActivity selectVipTypeActivity, int i) {
        this.type = i;
        this.activity = selectVipTypeActivity;
    }

    @Override // functional.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SelectVipTypeActivity.onMemberGradesLoaded(this.activity, (HttpYSResult) obj);
            default:
                return SelectVipTypeActivity.onVipTypesLoaded(this.activity, (List) obj);
        }
    }
}
