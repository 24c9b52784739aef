/*
 * Loads procurement plan orders, gives each one a status and a title, counts orders per status,
 * and hands the list and counts to the view. A second call deletes a sheet and tells the view on
 * success. Each load clears and refills the same list and map fields, and the view receives those
 * instances.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcurementPlanPresenter extends BasePresenter<ProcurementPlanContract.Model, ProcurementPlanContract.View> {


    /**
     * Reused across loads: cleared and refilled in place, so a reference the view keeps sees the
     * newest contents.
     */
    private final List<MasterBean> beanList = new ArrayList<>();
    /**
     * QUANBU holds the total; SHIXIAO has no key of its own, so invalid orders appear only in the
     * total.
     */
    private final Map<MasterBean.OrderStatus, Integer> numMap = new HashMap<>();
    private int NotAudit = 0;//待审核
    private int HasAudit = 0;//已审核
    private int HasTranslate = 0;//已转单

    public ProcurementPlanPresenter(ProcurementPlanContract.Model model, ProcurementPlanContract.View rootView) {
        super(model, rootView);
    }


    public void getOrderData(OrderMasterReq req) {
        mModel.getOrderData(req).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
            @Override
            public void onNext(List<MasterBean> list) {
                // Cleared, with the counters reset, before every load so that tallies from an
                // earlier response never carry over.
                numMap.clear();
                numMap.put(MasterBean.OrderStatus.QUANBU, list.size());
                NotAudit = 0;
                HasAudit = 0;
                HasTranslate = 0;
                // The counts read below are only complete if the iteration finishes before
                // subscribe returns.
                Observable.fromIterable(list).subscribe(bean -> {
                    // The first matching branch wins, so a bean with approve flag "1" and transfer
                    // flag "1" becomes YIZHUANGDAN, not YISHENHE. A bean matching no branch keeps
                    // its old status and counts only in QUANBU. Example: flags 9, 0, 1+transfer 1,
                    // and 1 give QUANBU 4, WEISHENHE 1, YIZHUANGDAN 1, YISHENHE 1.
                    if ("9".equals(bean.getApproveFlag())) {//“9”为失效
                        bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);//先去判断是否是无效的订单
                    } else if ("0".equals(bean.getApproveFlag())) {//表示未审核，单据级别的审核状态 0待审核，1已审核
                        NotAudit++;
                        bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                    } else if ("1".equals(bean.getTransferFlag())) { //判断是否已转单
                        HasTranslate++;
                        bean.setOrderStatus(MasterBean.OrderStatus.YIZHUANGDAN);
                    } else if ("1".equals(bean.getApproveFlag())) {  //表示已通过
                        bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                        HasAudit++;
                    }
                    // Every bean's title is its branch name, whatever its status.
                    bean.setTitle(bean.getBranchName());
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

                numMap.put(MasterBean.OrderStatus.YISHENHE, HasAudit);
                numMap.put(MasterBean.OrderStatus.WEISHENHE, NotAudit);
                numMap.put(MasterBean.OrderStatus.YIZHUANGDAN, HasTranslate);
                beanList.clear();
                beanList.addAll(list);
                if (mRootView != null) {
                    mRootView.getData(beanList, numMap);
                }

            }
        }));
    }


    /**
     * On a successful emission the view's deleteSheetback is called; the HttpResult contents are
     * not inspected.
     */
    public void deleteSheet(String sheetNo) {
        mModel.DeleteSheet(sheetNo)
                .subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(),
                        new AbstractOnNextListener<HttpResult>() {
                            @Override
                            public void onNext(HttpResult result) {
                                mRootView.deleteSheetback();
                            }
                        }));
    }
}
