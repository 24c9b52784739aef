/*
 * Handles a click on a cart row in either PromotionGoodsSelectActivity or
 * WholesaleGoodsImportActivity. It holds what the row handler needs: the row's DetailBean, the
 * activity, the RecyclerView, the adapter and the view holder. The fields are typed to shared base
 * types so one class covers both screens, and kind decides which concrete types they are cast back
 * to.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity$getCartAdapter$adapter$1;

public final class ItemRowClickListener implements View.OnClickListener {
    public final DetailBean bean;
    public final BaseVMActivity activity;
    public final RecyclerView recyclerView;
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;
    public final int kind;

    public ItemRowClickListener(final DetailBean bean, final BaseVMActivity activity, final RecyclerView recyclerView,
            final BaseQuickAdapter adapter, final BaseViewHolder holder,
            int kind) {
        this.kind = kind;
        this.bean = bean;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts to the promotion-goods types and calls toggleCheck; any other kind casts to
        // the wholesale import types. If the stored activity or adapter does not match the kind,
        // the cast throws ClassCastException at click time, not at construction.
        switch (kind) {
            case 0:
                PromotionGoodsSelectActivity$getCartAdapter$adapter$1.toggleCheck(this.bean,
                        (PromotionGoodsSelectActivity) activity, recyclerView,
                        (PromotionGoodsSelectActivity$getCartAdapter$adapter$1) adapter,
                        holder, view);
                break;
            default:
                WholesaleGoodsImportActivity$getCartAdapter$adapter$1.onCartItemClick(this.bean,
                        (WholesaleGoodsImportActivity) activity, recyclerView,
                        (WholesaleGoodsImportActivity$getCartAdapter$adapter$1) adapter,
                        holder, view);
        }
    }
}
