/*
 * Handles a delivery return order's detail on top of BasePresenter typed with a plain IView:
 * saveOrder and auditOrder hand their arguments to DeliveryReturnDetailModel and return its
 * Observables unchanged. getItemDeliveryPrice turns the detail lines into sub number and item id
 * lists for a price-adjustment query.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnDetailModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeliveryReturnDetailPresenter extends BasePresenter<DeliveryReturnDetailModel, IView> {

    public DeliveryReturnDetailPresenter(DeliveryReturnDetailModel model) {
        super(model);

    }


    public Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeanList,
                                              String operatorNo, double paymentAmount) {
        return mModel.saveOrder(masterBean, detailBeanList, operatorNo, paymentAmount);
    }

    public Observable<HttpResult> auditOrder(String orderNo, String orderType) {
        return mModel.auditOrder(orderNo, orderType);
    }

    /**
     * 获取出货款调价信息
     */
    public Observable<List<DeliveryPrice>> getItemDeliveryPrice(String shopId, String custNo, List<DetailBean> detailBeanList) {
        // Fills two parallel lists in input order, one entry per detail line, so the same index in
        // both names the same line; duplicates stay and an empty input gives empty lists.
        List<String> itemSbuNos = new ArrayList<>();
        List<String> itemIds = new ArrayList<>();
        for (DetailBean detailBean : detailBeanList) {
            itemSbuNos.add(detailBean.getItemSubno());
            itemIds.add(detailBean.getItemId());
        }
        // Sends the "DR" code where the outgoing order screen sends "DS"; the other arguments are
        // built the same way.
        return DeliveryPriceDataSource.getYunFanDeliveryPrice("DR", shopId, custNo, itemSbuNos, itemIds);
    }

}
