/*
 * Routes a list-item click to a static handler chosen by an int tag, passing along the objects
 * captured when the listener was built plus the clicked view. The four captured fields hold
 * different types per tag: for 0, an adapter, its row data and an entity; for 1, an activity, a
 * discount code list entry and a DiscountCodeListActivity$initAdapter$1 object; for any other
 * value, two edit texts and a ladder adapter. onClick casts them back, so they must match the tag
 * given at construction.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes;
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeListActivity;
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeListActivity$initAdapter$1;
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList;
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionLadderAdapter;

/**
 * Click listener that hands the click, together with the captured objects, to one of several
 * adapter handlers, picked by {@link #kind}.
 */
public final class ViewClickRouter implements View.OnClickListener {

    public final Object target;
    public final Object data;
    public final BaseViewHolder holder;
    public final Object extra;
    public final int kind;

    /**
     * Fixes the tag at 1, so onClick always takes the discount-code branch, and the casts there
     * match these parameter types.
     */
    public ViewClickRouter(DiscountCodeListActivity target, DiscountCodeList data, BaseViewHolder holder, DiscountCodeListActivity$initAdapter$1 extra) {
        this.kind =1;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * General form: the caller picks the tag and must pass objects whose types fit that branch,
     * since objects of other types make the casts in onClick throw ClassCastException.
     */
    public ViewClickRouter(Object target, Object data, Object extra, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind){
            case 0:
                WholesaleClassEditorAdapter.onItemClick((WholesaleClassEditorAdapter) this.target,
                        (WholesaleClassifyRes) this.data,
                        (MultiItemEntity) this.extra,
                        holder,
                        v);
                break;
            case 1:
                DiscountCodeListActivity$initAdapter$1.onItemClick((DiscountCodeListActivity) this.target,
                        (DiscountCodeList) this.data,
                        holder,
                        (DiscountCodeListActivity$initAdapter$1) this.extra, v);
                break;
            // Covers every tag besides 0 and 1, including negative ones.
            default:
                MallPromotionLadderAdapter.onDeleteClick((EditText) this.target,
                        (EditText) this.data,
                        (MallPromotionLadderAdapter) this.extra,
                        holder,
                        v);
                break;
        }
    }
}
