/*
 * Adapts two-argument calls to static methods of ShelfInventoryQueryAty; the type fixed at
 * construction chooses the target, and that method's result is returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.net.request.ShelfItem;
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse;

import kotlin.jvm.functions.Function2;

// type 0：渲染页面内容；其余：处理选中的货架条目。
public final class ShelfInventoryQueryAtyBinaryInvoker implements Function2 {
    public final int type;
    public final ShelfInventoryQueryAty aty;

    public ShelfInventoryQueryAtyBinaryInvoker(ShelfInventoryQueryAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // Only 0 is matched, so type 1, 7 or -1 all reach handleShelfItem; the arguments are cast
        // unchecked, and a mismatch throws ClassCastException.
        switch (this.type) {
            case 0: {
                return ShelfInventoryQueryAty.renderContent(this.aty, (Composer)p, (Integer)p2);
            }
        }
        return ShelfInventoryQueryAty.handleShelfItem(this.aty, (WMSGoodsShelfInventorySearchResponse)p, (ShelfItem)p2);
    }
}
