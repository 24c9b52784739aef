/*
 * Loads price tag print order lists and deletes sheets through the contract model, then reports
 * results to the view. Both calls subscribe with AutoDispose bound to the scope CommonUtils gives
 * for the activity. On each emitted list, calAuditNum sets every bean's order status and title and
 * tallies the NotAudit and HasAudit fields. The listener then copies those tallies into numMap
 * along with the total. beanList and numMap are single instances that are cleared and refilled on
 * every result, so the view keeps references whose contents change on later loads.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceTagPrintPresenter extends BasePresenter<PriceTagPrintContract.Model, PriceTagPrintContract.View> {
    private final List<MasterBean> beanList=new ArrayList<>();
    /**
     * QUANBU holds the list size, and YISHENHE and WEISHENHE hold the tallies, so SHIXIAO beans
     * count only toward QUANBU. For example, flags "1", "1", "9", "0" give QUANBU 4, YISHENHE 2
     * and WEISHENHE 1.
     */
    private final Map<MasterBean.OrderStatus,Integer> numMap=new HashMap<>();
    private int NotAudit=0;//未审核
    private int HasAudit=0;//已审核
    public PriceTagPrintPresenter(PriceTagPrintContract.Model model, PriceTagPrintContract.View rootView) {
        super(model, rootView);
    }
    public void deleteSheet(String uuid){
        // deleteSheetback takes no argument, so the view learns only that the delete call emitted
        // a result.
        mModel.DeleteSheet(uuid).as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).
                subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onNext(HttpResult mResult) {
                        mRootView.deleteSheetback();
                    }
                }));
    }
    public void getOrderData(OrderMasterReq orderMasterReq) {
        mModel.getOrderData(orderMasterReq).as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).
                subscribe(new ProgressSubscriber<List<MasterBean>>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onNext(List<MasterBean> beans) {
                        //初始化map
                        numMap.clear();
                        numMap.put(MasterBean.OrderStatus.QUANBU,beans.size());
                        // This must run before the two puts below, because it resets and refills
                        // HasAudit and NotAudit. It also mutates the beans before they are copied
                        // into beanList.
                        calAuditNum(beans);
                        numMap.put(MasterBean.OrderStatus.YISHENHE,HasAudit);
                        numMap.put(MasterBean.OrderStatus.WEISHENHE,NotAudit);
                        beanList.clear();
                        beanList.addAll(beans);
                        // The view may be gone by the time the result arrives, so the callback is
                        // skipped when mRootView is null.
                        if(mRootView!=null)
                        mRootView.getData(beanList,numMap);
                    }
                }));
    }
    //计算审核未审核个数
    private void calAuditNum(List<MasterBean> beans){
        NotAudit=0;
        HasAudit=0;
        for(MasterBean bean:beans){
            // Calling equals on the constant keeps a null approve flag from throwing. A null flag,
            // or any value other than "9" or "1", falls through to the WEISHENHE branch.
            if("9".equals(bean.getApproveFlag())){
                bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
            }else if("1".equals(bean.getApproveFlag())){
                bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                HasAudit++;
            }else{
                NotAudit++;
                bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
            }
            // Every bean gets its branch name as its title, whatever its status.
            bean.setTitle(bean.getBranchName());
        }

    }
}
