/*
 * Binds a ShelfInventoryQueryAty to one of two static handlers and returns whatever that handler
 * returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import com.garsavel.merchantassistant.net.response.GoodsLocation;

import kotlin.jvm.functions.Function1;

// type 0：处理货位；其余：处理输入的文本。
public final class ShelfInventoryQueryAtyUnaryInvoker implements Function1 {
    public final int type;
    public final ShelfInventoryQueryAty aty;

    public ShelfInventoryQueryAtyUnaryInvoker(ShelfInventoryQueryAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public final Object invoke(Object p) {
        // Only 0 is matched; type 1 or -1 both reach handleText, so the argument must then be a
        // String or the cast fails.
        switch (this.type) {
            case 0: {
                return ShelfInventoryQueryAty.handleGoodsLocation(this.aty, (GoodsLocation)p);
            }
        }
        return ShelfInventoryQueryAty.handleText(this.aty, (String)p);
    }
}
