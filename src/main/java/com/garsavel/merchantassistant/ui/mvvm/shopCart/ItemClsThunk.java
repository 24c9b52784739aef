/*
 * Defers a category click. invoke calls the primary click handler for kind 0 and the secondary
 * handler for any other kind, passing the stored callback and ItemCls and returning the handler's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import com.garsavel.merchantassistant.db.bean.ItemCls;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClsThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ItemCls item;

    /**
     * Kind is the last constructor argument but the first field, so take care with argument order
     * when creating one.
     */
    public ItemClsThunk(Function1 callback, ItemCls item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShopCartItemClsScreenKt.invokePrimaryCategoryClick(this.callback, this.item);
            default:
                return ShopCartItemClsScreenKt.invokeSecondaryCategoryClick(this.callback, this.item);
        }
    }
}
