/*
 * Takes the delivery-out order list and gives each order a status based on its approve flag and
 * receive status. It also counts how many orders belong to each tab. The counts map and the list
 * then go to the owning activity. The per-item pass runs through an Observable over the list with
 * no scheduler, so it finishes on the calling thread before the counts are read.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;

import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

class DeliveryOutActivity$2 extends AbstractOnNextListener<List<MasterBean>> {
    final DeliveryOutActivity activity;

    public DeliveryOutActivity$2(DeliveryOutActivity activity) {
        this.activity = activity;
    }

    // Sets the order status from the approve and receive flags and counts it for its tab
    private void applyOrderStatus(int[] unaudited, int[] notReceived, int[] received, MasterBean item) {
        // The approve flag is checked before the receive status, so an order with approve flag "0"
        // counts as unaudited whatever its status is. An order with approve flag "9" gets a status
        // but no tab count, so it shows only in the all-orders total. An order matching no branch
        // keeps its current status and is not counted.
        if ("9".equals(item.getApproveFlag())) {
            item.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
        } else if ("0".equals(item.getApproveFlag())) {
            ++unaudited[0];
            item.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
        } else if ("0".equals(item.getStatus())) {
            ++notReceived[0];
            item.setOrderStatus(MasterBean.OrderStatus.WEISHOUHUO);
        } else if ("1".equals(item.getStatus())) {
            ++received[0];
            item.setOrderStatus(MasterBean.OrderStatus.YISHOUHUO);
        }

        item.setTitle(item.getBranchName());
        // Any single order whose receiving branch hides prices turns the footer off for the whole
        // list; nothing in this pass turns it back on.
        if (!DeliverySheetTypeHelper.showPrice(item.getBranchIdDb())) {
            activity.setFooterShow(false);
        }

    }

    @Override
    public void onNext(List<MasterBean> list) {
        // When the list is null the map stays empty and setData still receives null.
        HashMap map = new HashMap();
        if (list != null) {
            map.put(MasterBean.OrderStatus.QUANBU, list.size());
            // One-element arrays let the lambda increment counts that stay readable after it runs.
            final int[] unaudited = new int[]{0};
            final int[] notReceived = new int[]{0};
            final int[] received = new int[]{0};
            // Example: three orders with approve flags "9", "0" and "1" (status "1") give QUANBU
            // 3, WEISHENHE 1, WEISHOUHUO 0, YISHOUHUO 1.
            Disposable observer = Observable.fromIterable(list).subscribe(
                    item -> applyOrderStatus(unaudited, notReceived, received, item),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            // The disposable is handed to the activity so it is released with the screen.
            activity.addDispose(observer);
            map.put(MasterBean.OrderStatus.WEISHENHE, unaudited[0]);
            map.put(MasterBean.OrderStatus.WEISHOUHUO, notReceived[0]);
            map.put(MasterBean.OrderStatus.YISHOUHUO, received[0]);
        }

        activity.setOrderNum(map);
        activity.setData(list);
    }
}
