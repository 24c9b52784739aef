/*
 * Packs three no-argument functions and two ints into a Kotlin two-argument function that Compose
 * calls with a Composer and an int of changed flags. The index fixed at construction sends every
 * call either to the add-order screen content or to the shelves-out bottom actions, with the
 * stored values passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda taking (composer, changed flags); the body is selected by index.
public final class AddOrderComposableLambda implements Function2 {

    public final int index;
    public final Function0 providerOne;
    public final Function0 providerTwo;
    public final Function0 providerThree;
    public final int valueOne;
    public final int valueTwo;

    public AddOrderComposableLambda(Function0 noArgFunction0, Function0 noArgFunction1, Function0 noArgFunction2, int v, int v1, int i) {
        this.index = i;
        providerOne = noArgFunction0;
        providerTwo = noArgFunction1;
        providerThree = noArgFunction2;
        valueOne = v;
        valueTwo = v1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (index) {
            case 0:
                Composer recomposer = (Composer) arg0;
                // Unboxing throws if the second argument is null or not an Integer. The cast above
                // throws unless the first argument is a Composer.
                int i = (Integer) arg1;
                return FreshPurchaseAddOrderScreenKt.freshPurchaseAddOrderScreenContent(providerOne, providerTwo, providerThree, valueOne, valueTwo, recomposer, i);
            // Every index other than 0 reaches the shelves-out bottom actions.
            default:
                Composer recomposer0 = (Composer) arg0;
                int i0 = (Integer) arg1;
                return ShelvesOutDetailScreenKt.showBottomActions(providerOne, providerTwo, providerThree, valueOne, valueTwo, recomposer0, i0);
        }
    }

}
