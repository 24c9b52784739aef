/*
 * Serves two separate jobs. Kind picks which wholesale list screen handles a tab click, while
 * pcsGet ignores kind and always reads the quantity through WholeSaleReturnDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.provider.abs.ITotalPcsGet;
import com.garsavel.merchantassistant.net.response.DetailBean;

// Wholesale tab click handler and total pcs getter.
public final class OrderTabListener implements BaseOrderListAty.TabListener, ITotalPcsGet {
    /**
     * Zero routes tab clicks to the return screen; every other value, not only 1, routes to the
     * sales screen.
     */
    public final int kind;

    public OrderTabListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(Tab tab, int index) {
        // No activity is captured, so the tab handlers receive only the tab and its index.
        if (kind == 0) {
            WholeSaleReturnActivity.handleTabSelected(tab, index);
        } else {
            WholeSaleSalesActivity.handleTabSelected(tab, index);
        }
    }

    @Override
    public double pcsGet(Object item) {
        // The item must be a DetailBean, or the cast throws ClassCastException.
        return WholeSaleReturnDetailActivity.getPcsQty((DetailBean) item);
    }
}
