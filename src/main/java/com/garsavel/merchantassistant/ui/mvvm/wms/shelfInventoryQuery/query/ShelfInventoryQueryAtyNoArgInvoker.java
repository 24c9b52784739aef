/*
 * Turns actions of ShelfInventoryQueryAty into no-argument functions: the type stored at
 * construction picks one of five static methods, each is passed the activity, and its result is
 * returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import kotlin.jvm.functions.Function0;

// 按 type 分派到 ShelfInventoryQueryAty 中对应的无参 lambda。
public final class ShelfInventoryQueryAtyNoArgInvoker implements Function0 {
    public final int type;
    public final ShelfInventoryQueryAty aty;

    public ShelfInventoryQueryAtyNoArgInvoker(ShelfInventoryQueryAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 3 map to the first through fourth actions; any other value, such as 4 or -1,
        // falls through to invokeDefaultAction.
        switch (this.type) {
            case 0: {
                return ShelfInventoryQueryAty.invokeFirstAction(this.aty);
            }
            case 1: {
                return ShelfInventoryQueryAty.invokeSecondAction(this.aty);
            }
            case 2: {
                return ShelfInventoryQueryAty.invokeThirdAction(this.aty);
            }
            case 3: {
                return ShelfInventoryQueryAty.invokeFourthAction(this.aty);
            }
        }
        return ShelfInventoryQueryAty.invokeDefaultAction(this.aty);
    }
}
