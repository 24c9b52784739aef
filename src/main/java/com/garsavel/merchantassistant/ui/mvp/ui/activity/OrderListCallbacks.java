/*
 * Adapts four BaseOrderListAty listener interfaces to static handlers on ProcurementOrderActivity.
 * Through one object that holds the activity, the base order list can report search results, row
 * clicks, deletions and draft requests.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class OrderListCallbacks implements
            BaseOrderListAty.OnSearchResultListener,
            BaseOrderListAty.OnItemClickListener,
            BaseOrderListAty.OnItemDeleteListener,
            BaseOrderListAty.OnDraftListener {
        public final   ProcurementOrderActivity procurementOrderActivity;
        public OrderListCallbacks(ProcurementOrderActivity procurementOrderActivity){this.procurementOrderActivity=procurementOrderActivity;}
        @Override
        public void onResult(SearchResultBean response) {
            ProcurementOrderActivity.onSearchResult(procurementOrderActivity,response);
        }

        /**
         * The row object arrives untyped and is cast to MasterBean, so this listener fits only
         * lists whose items are MasterBean.
         */
        @Override
        public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object o, int position) {
            ProcurementOrderActivity.onItemClick(procurementOrderActivity,adapter,view,(MasterBean) o,position);
        }

        /**
         * Uses the same MasterBean cast as clicks, and passes the position through unchanged so
         * the handler can locate the row.
         */
        @Override
        public void onItemDelete(Object o, int position) {
            ProcurementOrderActivity.onDeleteItem(procurementOrderActivity,(MasterBean) o,position);
        }

        /**
         * Carries no payload, so only the activity reference is forwarded.
         */
        @Override
        public void onDraft() {
            ProcurementOrderActivity.onDraftClick(procurementOrderActivity);

        }
    }
