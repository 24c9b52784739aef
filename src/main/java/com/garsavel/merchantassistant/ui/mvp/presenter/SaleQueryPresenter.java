/*
 * Fetches the sales list for a date range, card id and configured branch, and passes the resulting
 * list to the view. The Api is injected as a field after construction, and the view comes from a
 * Context cast.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.bean.SalesListBean;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.PostDate;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryContract;

import app.util3.BaseModel;
import app.config.AppSettings;
import io.reactivex.Observable;

import java.util.List;

public class SaleQueryPresenter extends BasePresenter<BaseModel, SaleQueryContract.View>{
   /**
    * Set by SaleQueryPresenter_MembersInjector after construction; querySaleListFromErp needs it
    * non-null.
    */
   Api api;


    public SaleQueryPresenter( Context context) {
        // The context must implement SaleQueryContract.View, or this cast throws
        // ClassCastException.
        super((SaleQueryContract.View) context);
    }

//    查询销售单列表
    public void querySaleListFromErp(String startDate,String endDate, String cusCardFid) {
       // The branch id is read from AppSettings at call time, so a change there affects the next
       // query.
       CommonRequest commonRequest=new CommonRequest<>("ma_pr_get_possale_list",new PostDate(startDate,endDate,cusCardFid,
               AppSettings.getSaleOutBranchId()));
        // ioData1ListMap turns the HttpResult stream into an Observable of the bare list that the
        // view expects.
        Observable<List<SalesListBean>> observable2=api.getCommonService().getSalesList(commonRequest.realUrl(),commonRequest).compose(RxNetUtils.ioData1ListMap());
        observable2.subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<SalesListBean>>() {
            @Override
            public void onNext(List<SalesListBean> t) {
                // The list goes to the view as emitted, with no filtering or sorting here.
                mRootView.initSalesList(t);
            }
        }));
    }
}
