/*
 * Adapts a Compose two-argument callback to one of five static functions. Each receives the
 * captured list, the captured one-argument callback and two captured ints ahead of the Composer
 * and the incoming int. The selector is set once in the constructor and chooses the target.
 * Selectors 0 to 3 map to fixed functions, and every other value goes to the default.
 */
package com.garsavel.merchantassistant.ui;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recomposition lambda capturing a list, a callback and two ints; the selector picks the body.
public final class ComposableActionLambda implements Function2 {
    public final int selector;
    public final Function1 action;
    public final int indexValue;
    public final List items;
    public final int sizeValue;

    /**
     * Arguments arrive as list, action, indexValue, sizeValue, selector. The two middle ints share
     * a type, so swapping them compiles but hands every target the wrong values.
     */
    public ComposableActionLambda(List list, Function1 action, int indexValue, int sizeValue, int selector) {
        this.selector = selector;
        this.items = list;
        this.action = action;
        this.indexValue = indexValue;
        this.sizeValue = sizeValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Every branch forwards the captured values in the same order; the casts throw if
                // the call does not supply a Composer and a non-null Integer.
                return LTestAtyKt.extractedRecomposeLambda(this.items, this.action, this.indexValue, this.sizeValue, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GenerateGoodsListScreenKt.reinvokePurchaseTabViews(this.items, this.action, this.indexValue, this.sizeValue, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return GenerateGoodsListScreenKt.reinvokeReceiveTabViews(this.items, this.action, this.indexValue, this.sizeValue, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return GenerateFreshPurchaseScreenKt.reinvokeGenerateFreshPurchaseContent(this.items, this.action, this.indexValue, this.sizeValue, (Composer) obj, ((Integer) obj2).intValue());
            // Selector 4 and any value outside 0 to 3 land here.
            default:
                return SettingCategoriesScreenKt.invokeLandCategoriesPageLambda(this.items, this.action, this.indexValue, this.sizeValue, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
