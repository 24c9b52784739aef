/*
 * Adapts two lazy-list item builders to one Function4. The first argument is cast and passed
 * through, the second and fourth are unboxed to int, and the third is the Composer. The List
 * constructor sets type 0 and feeds the landscape category builder; the other constructor sets
 * type 1 and feeds the quick inventory swipe-delete item content.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import java.util.List;

import kotlinx.coroutines.v;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

public final class SettingCategoryListLambda implements Function4 {
    public final int type;
    public final Object data;
    /**
     * Declared as MutableState. The type 1 branch casts it to a1_2, which holds only because that
     * constructor stored an a1_2.
     */
    public final MutableState state;
    public final Function1 callback;

    /**
     * Parameter order differs from the List constructor: data, callback, then state.
     */
    public SettingCategoryListLambda(v coroutine, Function1 unaryFunction, a1_2 state) {
        this.type = 1;
        this.data = coroutine;
        this.callback = unaryFunction;
        this.state = state;
    }

    public SettingCategoryListLambda(List list, MutableState state, Function1 unaryFunction) {
        this.type = 0;
        this.data = list;
        this.state = state;
        this.callback = unaryFunction;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any type other than 0 takes the swipe branch and casts data to v, a value that only the
        // non-List constructor stores.
        switch (this.type) {
            case 0:
                return SettingCategoriesScreenKt.buildLandCategoryItems((List) this.data, this.state, this.callback, (androidx.compose.foundation.lazy.d_2) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ShelvesQuickInventoryScreenKt.swipeDeleteItemContent((v) this.data, this.callback, (a1_2) this.state, (androidx.compose.foundation.layout.p_2) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
