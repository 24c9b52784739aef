/*
 * Drives the sale query details screen: printing is delegated to the model, while the detail fetch
 * calls the injected Api directly and passes the payload to the view. api is filled by field
 * injection after construction, so getSaleDetail needs that injection done first.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.app.Activity;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.bean.SalesDetailBean;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.PostFlowNo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryDetailsContract;

import java.util.List;

public class SaleQueryDetailsPresenter extends BasePresenter<SaleQueryDetailsContract.Model, SaleQueryDetailsContract.View> {
    /**
     * Null until SaleQueryDetailsPresenter_MembersInjector.injectApi runs; the constructor does
     * not set it.
     */
    Api api;

    public SaleQueryDetailsPresenter(SaleQueryDetailsContract.Model model, SaleQueryDetailsContract.View rootView) {
        super(model, rootView);
    }


    public void printer(Activity activity, PosSalessMasterBean s, List<PosSalessDetailBean> posSalessDetailBeans,
                        List<PosPayssDetailBean> posPayssDetailBeans,boolean addVip,boolean print) {
        // Every argument, including the addVip and print flags, is passed to the model unchanged.
        mModel.printer(activity,s,posSalessDetailBeans,posPayssDetailBeans,addVip,print);
    }

    //获取销售单详情
    public void  getSaleDetail(String flowNo){
        // The request pairs a fixed procedure name with the flow number; the same object also
        // supplies the URL through realUrl().
        CommonRequest commonRequest=new CommonRequest<>("ma_pr_get_possale_info",new PostFlowNo(flowNo));
        // The scheduler transformer is applied before subscribing; on success the view receives
        // t.getData() exactly as returned.
        api.getCommonService().getSalesDetail(commonRequest.realUrl(),commonRequest).compose(RxNetUtils.rxSchedulerHelper()).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult<SalesDetailBean>>() {
            @Override
            public void onNext(HttpResult<SalesDetailBean> t) {
                mRootView.initUI(t.getData());
            }
        }));
    }
}
