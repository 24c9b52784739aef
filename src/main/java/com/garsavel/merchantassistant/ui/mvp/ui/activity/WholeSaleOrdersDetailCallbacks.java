/*
 * Implements the callback interfaces that the base order detail screen and its helpers expose,
 * forwarding each call to a static handler on WholeSaleOrdersDetailActivity together with the
 * stored activity. Only callBack reads the type field; every other method ignores it, so instances
 * built with different types differ only there. Untyped payloads are cast to the types those
 * handlers take.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class WholeSaleOrdersDetailCallbacks implements
        IOrderEditView.OnItemDeleteListener,
        IOrderEditView.OnItemClickListener,
        BaseOrderDetailAty.OnBackClickListener,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener,
        Callback,
        BaseOrderDetailAty.OnActivityResultListener,
        BaseOrderDetailAty.OnRemarkListener,
        BusinessActivity.OnBusinessResult,
        BaseOrderDetailAty.SearchItemCall {
        public  final WholeSaleOrdersDetailActivity activity;
        public  final  int type;
        public WholeSaleOrdersDetailCallbacks(final WholeSaleOrdersDetailActivity activity,final int type){this.activity=activity;this.type=type;}

        /**
         * Passes the search results and their SearchItemFrom value through unchanged.
         */
        @Override
        public void result(List itemList, SearchItemFrom from) {
            WholeSaleOrdersDetailActivity.onSearchItemResult(activity,itemList,from);
        }

        @Override
        public void onClick(View v, String id) {
            WholeSaleOrdersDetailActivity.onClick(activity,v,id);
        }

        /**
         * Returns the handler's boolean unchanged to whoever calls onBack.
         */
        @Override
        public boolean onBack() {
            return WholeSaleOrdersDetailActivity.onBack(activity);
        }

        /**
         * The argument order flips here: the handler takes the position before the DetailBean.
         */
        @Override
        public void onItemDelete(Object o, int position) {
            WholeSaleOrdersDetailActivity.onItemDelete(activity,position,(DetailBean) o);
        }

        @Override
        public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object o, int position) {
            WholeSaleOrdersDetailActivity.onItemChildClick(activity,adapter,view,(DetailBean) o,position);
        }

        @Override
        public void onOperatorResult(Operator operator) {
            WholeSaleOrdersDetailActivity.onOperatorResult(activity,operator);
        }

        /**
         * This result overload is the remark callback, and its payload must be a String.
         */
        @Override
        public void result(Object o) {
            WholeSaleOrdersDetailActivity.onRemarkResult(activity,(String) o);
        }

        /**
         * Type 4 passes a String to quitOrder. Every other type treats the payload as a MasterBean
         * and calls saveOrder.
         */
        @Override
        public void callBack(Object o) {
            if (type==4) WholeSaleOrdersDetailActivity.quitOrder(activity,(String) o);
            else WholeSaleOrdersDetailActivity.saveOrder(activity,(MasterBean) o);
        }

        /**
         * The payload is cast to Boolean, so results for this listener must be delivered as
         * Boolean values alongside the request code.
         */
        @Override
        public void result(int requestCode, Object o) {
            WholeSaleOrdersDetailActivity.onActivityResultReturned(activity,requestCode,(Boolean)o);
        }
    }
