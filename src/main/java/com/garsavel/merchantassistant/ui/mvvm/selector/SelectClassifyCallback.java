/*
 * Lets a SelectClassifyActivity receive loaded data through a Kotlin Function1. The type fixed at
 * construction decides whether the argument is treated as a BaseData1 or as a List and which
 * activity method receives it.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import com.garsavel.merchantassistant.net.response.BaseData1;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectClassifyCallback implements Function1 {
    public final int type;
    public final SelectClassifyActivity activity;

    public SelectClassifyCallback(SelectClassifyActivity selectClassifyActivity, int i) {
        this.type = i;
        this.activity = selectClassifyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any code other than 0 takes the list path, so a BaseData1 arriving with such a code
        // fails at the List cast.
        switch (this.type) {
            case 0:
                return SelectClassifyActivity.onBaseDataLoaded(this.activity, (BaseData1) obj);
            default:
                return SelectClassifyActivity.onClassifyListLoaded(this.activity, (List) obj);
        }
    }
}
