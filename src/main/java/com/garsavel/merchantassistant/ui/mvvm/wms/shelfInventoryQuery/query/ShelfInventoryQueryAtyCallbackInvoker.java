/*
 * Adapts a one-argument Callback to static handlers on ShelfInventoryQueryAty, choosing the
 * handler from the type given at construction; nothing is returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

// type 0：回调参数为 DetailBean；其余：回调参数为 ActivityResult。
public final class ShelfInventoryQueryAtyCallbackInvoker implements Callback {
    public final int type;
    public final ShelfInventoryQueryAty aty;

    public ShelfInventoryQueryAtyCallbackInvoker(ShelfInventoryQueryAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public final void callBack(Object p) {
        // The value is cast unchecked; for example, type 1 given a DetailBean throws
        // ClassCastException in the default branch.
        switch (this.type) {
            case 0: {
                ShelfInventoryQueryAty.handleDetailBean(this.aty, (DetailBean)p);
                break;
            }
            default: {
                ShelfInventoryQueryAty.handleActivityResult(this.aty, (ActivityResult)p);
            }
        }
    }
}
