/*
 * Handles the loaded order list. Each order gets a status from its approve, part-delivery and
 * delivery flags, and orders are counted per tab. The counts and rows then go back to
 * RequestGoodsActivity, and the footer is hidden if any order's branch hides prices.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestGoodsOrderListener extends AbstractOnNextListener<List<MasterBean>> {

    private final RequestGoodsActivity activity;

    public RequestGoodsOrderListener(RequestGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MasterBean> data) {
        // For a null list the map stays empty and setData receives null.
        Map<MasterBean.OrderStatus, Integer> statusCountMap = new HashMap<>();
        MasterBean.OrderStatus allStatus = MasterBean.OrderStatus.QUANBU;
        if (data != null) {
            // 统计各种状态的单据数量
            int allCount = data.size();
            // The all tab counts every order, including void ones that no other tab counts.
            statusCountMap.put(allStatus, allCount);
            // Single-element arrays let the lambda increment the counts.
            final int[] notCheckedCount = {0};
            final int[] waitingForDeliveryCount = {0};
            final int[] deliveredCount = {0};
            // fromIterable with no scheduler emits synchronously, so every order is classified
            // before the counts are read below.
            activity.addDispose(Observable.fromIterable(data)
                    .subscribe(bean -> {
                        classifyOrder(notCheckedCount, waitingForDeliveryCount, deliveredCount, bean);
                    }));
            statusCountMap.put(MasterBean.OrderStatus.WEISHENHE, notCheckedCount[0]);
            statusCountMap.put(MasterBean.OrderStatus.WEIFAHUO, waitingForDeliveryCount[0]);
            statusCountMap.put(MasterBean.OrderStatus.YIFAHUO, deliveredCount[0]);
        }
        activity.setOrderNum(statusCountMap);
        activity.setData(data);
    }

    private void classifyOrder(int[] notCheckedCount, int[] waitingForDeliveryCount, int[] deliveredCount, MasterBean bean) {
//                partStatus：1 部分发货
//                approveFlag：0未审核，9失效
        if ("9".equals(bean.getApproveFlag())) {
            bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
        } else if ("0".equals(bean.getApproveFlag())) {
            // 优先根据审核状态为0的判断为未审核
            notCheckedCount[0]++;
            bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);

        } else if ("1".equals(bean.getPartStatus())) {
            waitingForDeliveryCount[0]++;
            bean.setOrderStatus(MasterBean.OrderStatus.BUFENFAHUO);
        } else if ("0".equals(bean.getStatus())) {
            // status为0则是待发货
            waitingForDeliveryCount[0]++;
            bean.setOrderStatus(MasterBean.OrderStatus.WEIFAHUO);
        } else if ("1".equals(bean.getStatus())) {
            deliveredCount[0]++;
            bean.setOrderStatus(MasterBean.OrderStatus.YIFAHUO);
        }
        // Every order gets its branch name as title.
        bean.setTitle(bean.getBranchName());
        // A single order whose branch hides prices hides the footer, and nothing here shows it
        // again.
        if (!DeliverySheetTypeHelper.showPrice(bean.getBranchId())) {
            activity.setFooterShow(false);
        }
    }
}
