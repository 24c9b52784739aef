/*
 * Bundles many DeliveryInDetailActivity callbacks in one type: network success results, RxJava
 * Consumer and Function steps, back press, popup title click, detail row child click and item
 * search results. Each method forwards to a static handler on the activity. The index set at
 * construction only matters for onNext and accept, where it selects among several list handlers;
 * the other methods ignore it, so any instance behaves the same for them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class DeliveryInDetailCallback2 implements OnSuccessListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener,
        IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall,
        io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final DeliveryInDetailActivity activity; public final int index;
    public DeliveryInDetailCallback2(DeliveryInDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Indices 0, 2, 8 and 9 have their own handlers; every other index, such as 1 or 5, goes to
     * onListLoaded4. The value must be a List or the cast throws ClassCastException.
     */
    @Override public void onNext(Object value) { switch (index) {
        case 0: DeliveryInDetailActivity.onListLoaded0(activity, (List) value); break; case 2: DeliveryInDetailActivity.onListLoaded1(activity, (List) value); break;
        case 8: DeliveryInDetailActivity.onListLoaded2(activity, (List) value); break; case 9: DeliveryInDetailActivity.onListLoaded3(activity, (List) value); break;
        default: DeliveryInDetailActivity.onListLoaded4(activity, (List) value); break; } }
    /**
     * Ignores index: as an RxJava Function it always maps the List through mapList and passes that
     * result downstream.
     */
    @Override public Object apply(Object value) { return DeliveryInDetailActivity.mapList(activity, (List) value); }
    /**
     * Only 6 and 7 are singled out; any other index reaches consumeList2.
     */
    @Override public void accept(Object value) { switch (index) {
        case 6: DeliveryInDetailActivity.consumeList0(activity, (List) value); break; case 7: DeliveryInDetailActivity.consumeList1(activity, (List) value); break;
        default: DeliveryInDetailActivity.consumeList2(activity, (List) value); break; } }
    /**
     * The boolean from handleBack goes back to the caller unchanged.
     */
    @Override public boolean onBack() { return DeliveryInDetailActivity.handleBack(activity); }
    @Override public void onClick(View view, String value) { DeliveryInDetailActivity.onPopupTitleClick(activity, view, value); }
    @Override public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object value, int position) { DeliveryInDetailActivity.onDetailItemChildClick(activity, adapter, view, (DetailBean) value, position); }
    @Override public void result(List list, SearchItemFrom from) { DeliveryInDetailActivity.onSearchItems(activity, list, from); }
}
