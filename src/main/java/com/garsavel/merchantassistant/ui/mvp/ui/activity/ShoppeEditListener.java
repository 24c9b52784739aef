/*
 * Serves the shoppe-edit screen as an adapter child-click listener and a generic callback. The
 * kind only affects child clicks: 0 asks to confirm deleting an operator, and any other value asks
 * to confirm deleting goods.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class ShoppeEditListener implements BaseQuickAdapter.OnItemChildClickListener, Callback {
    public final int kind;
    public final ShoppeEditActivity activity;

    public ShoppeEditListener(ShoppeEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0:
                ShoppeEditActivity.confirmDeleteOperator(this.activity, adapter, view, position);
                return;
            default:
                ShoppeEditActivity.confirmDeleteGoods(this.activity, adapter, view, position);
        }
    }

    /**
     * Ignores the kind; the data is cast to DetailBean and added as goods.
     */
    @Override
    public void callBack(Object data) {
        ShoppeEditActivity.addGoodsFromDetail(this.activity, (DetailBean) data);
    }
}
