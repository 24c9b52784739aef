/*
 * Handles row clicks and row deletion on the new-product list screen and forwards each one to the
 * NewProductListActivity it holds. Rows are cast to NewProductListData, so the list must hold that
 * type.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.NewProductListData;
import com.garsavel.merchantassistant.util.Callback;

public final class NewProductListListener implements BaseOrderListAty.OnItemDeleteListenerWithCall, BaseOrderListAty.OnItemClickListener {
    public final NewProductListActivity activity;

    public NewProductListListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The adapter and position are passed along as received, so the activity can locate the
        // clicked row.
        NewProductListActivity.openEditorForItem(activity, adapter, view, (NewProductListData) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListenerWithCall
    public final void onItemDelete(Object obj, int i, Callback callback) {
        NewProductListActivity.deleteItem(activity, (NewProductListData) obj, i, callback);
    }
}
