/*
 * Handles the order list returned for a search. It tags each order with a status and a title,
 * counts the orders per status for the tabs, then passes the counts and the list to the activity.
 * The counts are kept in one-element int arrays because the lambda can only capture effectively
 * final variables.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.QUANBU;
import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.SHIXIAO;
import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.WEISHENHE;
import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.YISHENHE;

class BreakageActivity$1 extends AbstractOnNextListener<List<MasterBean>> {
    final BreakageActivity activity;

    public BreakageActivity$1(BreakageActivity activity) {
        this.activity = activity;
    }

    // Sets the order's status from its approve flag and counts unreviewed and reviewed orders
    static void classifyOrder(final int[] daishenhe, final int[] yishenhe, MasterBean bean) {
        // Flags other than "9", "0" or "1" leave the status unchanged and are not counted; "9" is
        // tagged but not counted either.
        if ("9".equals(bean.getApproveFlag())) {
            bean.setOrderStatus(SHIXIAO);
        } else if ("0".equals(bean.getApproveFlag())) {
            daishenhe[0]++;
            bean.setOrderStatus(WEISHENHE);
        } else if ("1".equals(bean.getApproveFlag())) {
            yishenhe[0]++;
            bean.setOrderStatus(YISHENHE);
        }
        bean.setTitle(bean.getBranchName());
    }

    @Override
    public void onNext(List<MasterBean> masterBeans) {
        Map<OrderStatus, Integer> numMap = new HashMap<>();
        if (masterBeans != null) {
            // The all-orders count is the list size, so it includes "9" and unmatched orders; e.g.
            // flags "0","1","9","0" give QUANBU 4, WEISHENHE 2, YISHENHE 1.
            numMap.put(QUANBU, masterBeans.size());
            int[] daishenhe = {0};
            int[] yishenhe = {0};
            // fromIterable emits synchronously on the calling thread, so the counters are complete
            // before they are read below; errors go to RxJava's default error consumer.
            io.reactivex.disposables.Disposable dispo = io.reactivex.Observable.fromIterable(masterBeans)
                    .subscribe(bean -> classifyOrder(daishenhe, yishenhe, bean), io.reactivex.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            activity.addDispose(dispo);
            numMap.put(WEISHENHE, daishenhe[0]);
            numMap.put(YISHENHE, yishenhe[0]);
        }
        // With a null list the map stays empty, and null is still passed to setData.
        activity.setOrderNum(numMap);
        activity.setData(masterBeans);
    }
}
