/*
 * Bridges RxJava Consumer callbacks to six static handlers spread over two dialogs and three
 * activity methods; kind picks the handler, the stored function is cast to the type that handler
 * expects, and the emitted value is passed along unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import androidx.compose.foundation.lazy.grid.x_2;

import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeFunctionDispatcher;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class ForwardingConsumer implements Consumer {
    public final int kind;

    /**
     * Its runtime type must match kind: a ViewLongAction for kinds 0 and 1, an x_2 for kinds 2 and
     * 3, and a GoodsArrangeFunctionDispatcher for kind 4 and every other value, or accept throws
     * ClassCastException.
     */
    public final Function1 delegate;

    public ForwardingConsumer(Function1 unaryFunction, int kind) {
        super();
        this.kind = kind;
        this.delegate = unaryFunction;
    }

    @Override
    public final void accept(Object object) {
        // Each case returns right after its call, so exactly one handler runs per emitted item.
        switch (kind) {
            case 0:
                ClientSettleDialog.forwardTick((ViewLongAction) this.delegate, object);
                return;
            case 1:
                StockLimitDialog.forwardTick((ViewLongAction) this.delegate, object);
                return;
            case 2:
                StockLimitSearchActivity.forwardToHandler((x_2) this.delegate, object);
                return;
            case 3:
                StockLimitSetActivity.forwardToHandler((x_2) this.delegate, object);
                return;
            case 4:
                StockLimitSetActivity.forwardToDispatcher((GoodsArrangeFunctionDispatcher) this.delegate, object);
                return;
            default:
                StockLimitSetActivity.relayToDispatcher((GoodsArrangeFunctionDispatcher) this.delegate, object);
                return;
        }
    }
}
