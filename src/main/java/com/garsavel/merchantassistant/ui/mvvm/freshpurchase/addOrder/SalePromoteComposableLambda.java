/*
 * Packs two no-argument functions and two ints into a Kotlin two-argument function that Compose
 * calls with a Composer and an int of changed flags. The index fixed at construction picks one of
 * five screen functions in four classes. These cover the add-order bottom buttons, the price level
 * editor buttons, the goods property search and two sale promotion views. Each function receives
 * the stored values unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda taking (composer, changed flags); the body is selected by index.
public final class SalePromoteComposableLambda implements Function2 {

    /**
     * Indexes 0 to 3 select a named case; any other value, negative included, reaches
     * showSearchView.
     */
    public final int index;
    public final Function0 providerOne;
    public final Function0 providerTwo;
    public final int valueOne;
    public final int valueTwo;

    public SalePromoteComposableLambda(Function0 noArgFunction0, Function0 noArgFunction1, int v, int v1, int i) {
        this.index = i;
        providerOne = noArgFunction0;
        providerTwo = noArgFunction1;
        valueOne = v;
        valueTwo = v1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (index) {
            case 0:
                Composer recomposer = (Composer) arg0;
                // Throws if arg1 is null, since the cast unboxes it, or if arg0 is not a Composer.
                // Every case unpacks its arguments the same way.
                int i = (Integer) arg1;
                return FreshPurchaseAddOrderScreenKt.bottomButtonWrapper(providerOne, providerTwo, valueOne, valueTwo, recomposer, i);

            case 1:
                Composer recomposer0 = (Composer) arg0;
                int i0 = (Integer) arg1;
                return PriceLevelEditorScreenKt.bottomButtonsEntry(providerOne, providerTwo, valueOne, valueTwo, recomposer0, i0);

            case 2:
                Composer recomposer1 = (Composer) arg0;
                int i1 = (Integer) arg1;
                return PurchaseGoodsPropertySearchScreenKt.purchaseGoodsSearchRecompose(providerOne, providerTwo, valueOne, valueTwo, recomposer1, i1);

            case 3:
                Composer recomposer2 = (Composer) arg0;
                int i2 = (Integer) arg1;
                // Case 3 and the default both call SalePromoteScreenKt and differ only in the
                // method called.
                return SalePromoteScreenKt.rebuildSaleScreen(providerOne, providerTwo, valueOne, valueTwo, recomposer2, i2);

            default:
                Composer recomposer3 = (Composer) arg0;
                int i3 = (Integer) arg1;
                return SalePromoteScreenKt.showSearchView(providerOne, providerTwo, valueOne, valueTwo, recomposer3, i3);
        }
    }

}
