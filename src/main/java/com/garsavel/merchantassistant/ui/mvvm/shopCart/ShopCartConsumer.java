/*
 * Routes RxJava callbacks for the shop-cart screen to static methods on ShopCartViewModel and
 * ShopCartViewModel$searchItems$3, picking the target by the variant fixed at construction. The
 * same object serves as a Consumer through accept or as a Function through apply. Each branch
 * casts handler to a different type, so the handler passed in must match what its variant's branch
 * expects, or a ClassCastException is thrown when the callback runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import androidx.compose.foundation.text.selection.h_2;

import com.garsavel.merchantassistant.ui.mvp.presenter.ContextBooleanInvoker;
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeFunctionDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceDispatcher;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Variants 0, 1 and 5-8 act as consumers, 2-4 as mappers.
public final class ShopCartConsumer
        implements io.reactivex.functions.Consumer,
        Function {

    /**
     * Callback forwarded to the static target; its runtime type depends on variant, for example a
     * ShopCartErrorHandler for variants 1 and 6 and a ShopCartSearchLambda for variant 7.
     */
    public final Function1 handler;

    public final int variant;

    public ShopCartConsumer(Function1 handler, int variant) {
        this.variant=variant;
        this.handler = handler;
    }

    @Override
    public void accept(Object param) {
        // Any variant other than 0, 1, 5, 6 and 7 falls to the default branch, so variant 8
        // reaches invokeFailureCallback with a GeneralArrange cast.
        switch (variant) {
            case 0:{
                ShopCartViewModel.acceptPrcLoad((androidx.navigation.compose.k_2) this.handler, param);
                break;
            }
            case 1:{
                ShopCartViewModel.acceptPrcResult((ShopCartErrorHandler) this.handler, param);
                break;
            }
            case 5:{
                ShopCartViewModel.acceptItemInfoLoad((ContextBooleanInvoker) this.handler, param);
                break;
            }
            case 6:{
                ShopCartViewModel.acceptItemInfoResult((ShopCartErrorHandler) this.handler, param);
                break;
            }
            case 7:{
                ShopCartSearchLambda handler=(ShopCartSearchLambda)this.handler;
                ShopCartViewModel$searchItems$3.invokeSuccessCallback(handler, param);
                break;
            }
            default:{
                ShopCartViewModel$searchItems$3.invokeFailureCallback((GoodsArrangeFunctionDispatcher) this.handler, param);
                break;
            }
        }
    }

    @Override
    public Object apply(Object param) {
        // Variants 2 and 3 have their own mapper; every other value, 4 included, reaches the
        // invokeItemInfoPair call after the switch.
        switch (variant) {
            case 2:{
                return ShopCartViewModel.invokeShengxianMapper((ShelfSequenceDispatcher) this.handler, param);
            }
            case 3:{
                return ShopCartViewModel.applyItemInfoMapper((GoodsArrangeFunctionDispatcher) this.handler, param);
            }
            default:
        }

        return ShopCartViewModel.invokeItemInfoPair((h_2) this.handler, param);
    }
}
