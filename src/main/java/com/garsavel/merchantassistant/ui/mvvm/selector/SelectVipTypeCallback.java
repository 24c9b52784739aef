/*
 * Routes loaded VIP data into a SelectVipTypeActivity through a Kotlin Function1. Type 0 treats
 * the argument as an HttpYSResult of member grades; any other type treats it as a List of VIP
 * types.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectVipTypeCallback implements Function1 {
    public final int type;
    public final SelectVipTypeActivity activity;

    public SelectVipTypeCallback(SelectVipTypeActivity selectVipTypeActivity, int i) {
        this.type = i;
        this.activity = selectVipTypeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts on its own, so a code paired with the wrong payload throws
        // ClassCastException at invoke.
        switch (this.type) {
            case 0:
                return SelectVipTypeActivity.onMemberGradesLoaded(this.activity, (HttpYSResult) obj);
            default:
                return SelectVipTypeActivity.onVipTypesLoaded(this.activity, (List) obj);
        }
    }
}
