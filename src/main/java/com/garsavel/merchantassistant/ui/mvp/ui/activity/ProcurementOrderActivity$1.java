/*
 * Receives the loaded purchase orders, tags each one with a status from its approve flag and
 * status, counts the orders of each tab, and hands the counts and the orders to the activity.
 * onNext runs classifyOrder over every order through an Observable whose subscription is
 * registered with addDispose. The counters are one-element arrays so the lambda can change them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles loaded purchase orders: sets each order's status, counts them per tab and hands them to
 * the list.
 */
class ProcurementOrderActivity$1 extends AbstractOnNextListener<List<MasterBean>> {
    final ProcurementOrderActivity activity;

    public ProcurementOrderActivity$1(ProcurementOrderActivity activity) {
        this.activity = activity;
    }

    // Approve flag "9" is voided, "0" unaudited; an audited order is pending receipt while its
    // status is "0", received otherwise.
    static void classifyOrder(final int[] weishenhe, final int[] yishenhe, final int[] yishouhuo, MasterBean bean) {
        // Example: approve flag "1" with status "0" counts as YISHENHE; "1" with any other status
        // counts as YISHOUHUO; "9" gets a status but no count; any other flag gets neither.
        if ("9".equals(bean.getApproveFlag())) {
            bean.setOrderStatus(OrderStatus.SHIXIAO);
        } else if ("0".equals(bean.getApproveFlag())) {
            weishenhe[0]++;
            bean.setOrderStatus(OrderStatus.WEISHENHE);
        } else if ("1".equals(bean.getApproveFlag())) {
            if ("0".equals(bean.getStatus())) {
                yishenhe[0]++;
                bean.setOrderStatus(OrderStatus.YISHENHE);
            } else {
                yishouhuo[0]++;
                bean.setOrderStatus(OrderStatus.YISHOUHUO);
            }
        }
        // Every order, including voided ones, shows its supplier name as the title.
        bean.setTitle(bean.getSupName());
    }

    @Override
    public void onNext(List<MasterBean> masterBeans) {
        Map<OrderStatus, Integer> numMap = new HashMap<>();
        // A null list gives an empty count map, and setData receives null.
        if (masterBeans != null) {
            numMap.put(OrderStatus.QUANBU, masterBeans.size());
            int[] weishenhe = {0};
            int[] yishenhe = {0};
            int[] yishouhuo = {0};
            // fromIterable without a scheduler runs the whole list during subscribe, so the
            // counters are final before they are read below; voided orders count only toward
            // QUANBU.
            activity.addDispose(io.reactivex.Observable.fromIterable(masterBeans)
                    .subscribe(bean -> classifyOrder(weishenhe, yishenhe, yishouhuo, bean)));
            numMap.put(OrderStatus.WEISHENHE, weishenhe[0]);
            numMap.put(OrderStatus.YISHENHE, yishenhe[0]);
            numMap.put(OrderStatus.YISHOUHUO, yishouhuo[0]);
        }
        activity.setOrderNum(numMap);
        activity.setData(masterBeans);
    }
}
