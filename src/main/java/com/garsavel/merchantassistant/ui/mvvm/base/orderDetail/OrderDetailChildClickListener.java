/*
 * Receives child-view clicks from a BaseQuickAdapter and forwards the adapter, clicked view and
 * position unchanged to one of four OrderDetailController static dispatchers, with the held
 * controller as first argument. caseIndex picks the dispatcher.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

// 匿名OnItemChildClickListener：按序号转给OrderDetailController
public final class OrderDetailChildClickListener
        implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderDetailController controller;

    public OrderDetailChildClickListener(OrderDetailController controller, int index) {
        this.caseIndex = index;
        this.controller = controller;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (caseIndex) {
            case 0:
                OrderDetailController.dispatchAdapterClick(controller, adapter, view, position);
                return;
            case 1:
                OrderDetailController.dispatchItemClick(controller, adapter, view, position);
                return;
            case 2:
                OrderDetailController.dispatchItemClick2(controller, adapter, view, position);
                return;
            // Index 3 and any value outside 0 to 2 go to dispatchAdapter2Click, and nothing is
            // returned because the listener method is void.
            default:
                OrderDetailController.dispatchAdapter2Click(controller, adapter, view, position);
                return;
        }
    }

    public final int caseIndex;
}
