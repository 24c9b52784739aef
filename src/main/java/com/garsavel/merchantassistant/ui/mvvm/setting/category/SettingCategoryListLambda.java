package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.b1_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import java.util.List;

import kotlinx.coroutines.v;

import functional.ComposableCallback;
import functional.UnaryFunction;

public final class SettingCategoryListLambda implements ComposableCallback {
    public final int type;
    public final Object data;
    public final b1_2 state;
    public final UnaryFunction callback;

    /**
     * Sets type 1. The state is stored in the shared field and cast back to its constructor type
     * in the type-1 branch.
     */
    public SettingCategoryListLambda(v coroutine, UnaryFunction unaryFunction, a1_2 state) {
        this.type = 1;
        this.data = coroutine;
        this.callback = unaryFunction;
        this.state = state;
    }

    /**
     * Sets type 0, which builds the category items from the list.
     */
    public SettingCategoryListLambda(List list, b1_2 state, UnaryFunction unaryFunction) {
        this.type = 0;
        this.data = list;
        this.state = state;
        this.callback = unaryFunction;
    }

    @Override // functional.ComposableCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.type) {
            case 0:
                return SettingCategoriesScreenKt.buildLandCategoryItems((List) this.data, this.state, this.callback, (androidx.compose.foundation.lazy.d_2) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ShelvesQuickInventoryScreenKt.swipeDeleteItemContent((v) this.data, this.callback, (a1_2) this.state, (androidx.compose.foundation.layout.p_2) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
