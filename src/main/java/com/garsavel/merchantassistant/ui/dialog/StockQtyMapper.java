/*
 * An RxJava mapping step that turns an ItemStockInfoBean into its stock quantity by calling
 * getStockQty.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;

public final class StockQtyMapper implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object stockInfo) {
        return ((ItemStockInfoBean) stockInfo).getStockQty();
    }
}
