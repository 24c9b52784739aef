/*
 * Turns a master record and its detail lines into a pre-check save request and sends it, and also
 * forwards shelf updates. saveOrder writes the amount and memo into the master, copies each detail
 * into a PrepareInventoryDetail through mapPrepareInventoryDetailList, then posts through the Api
 * taken from GlobeUtil when the presenter is built.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.SimpleBasePresenter;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.SavePreCheckDetailReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.PrepareInventoryDetail;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import app.util.CommonUtils;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PrepareInventoryDetailPresenter extends SimpleBasePresenter {
    /**
     * Read once when the presenter is created; if GlobeUtil.api is reassigned later, this
     * presenter keeps the earlier instance.
     */
    private final Api api = GlobeUtil.api;

    /**
     * Builds a new list of the same size and order as the input; an empty input gives an empty
     * list. The fields shared by all ERP kinds are always copied, while flow id and item name
     * depend on the ErpVersionType checks.
     */
    private List<PrepareInventoryDetail> mapPrepareInventoryDetailList(List<DetailBean> detailBeans) {
        List<PrepareInventoryDetail> prepareInventoryDetailList = new ArrayList<>();
        for (DetailBean detailBean : detailBeans) {
            PrepareInventoryDetail prepareInventoryDetail = new PrepareInventoryDetail();
            // For YuYun both flow id and item name are copied, for YunFan only the item name; if
            // neither check holds, both stay unset, and if both held, the item name would simply
            // be set twice.
            if (ErpVersionType.isYuYun()) {
                prepareInventoryDetail.setFlowId(detailBean.getFlowId());
                prepareInventoryDetail.setItemName(detailBean.getItemName());
            }
            if (ErpVersionType.isYunFan()) {
                prepareInventoryDetail.setItemName(detailBean.getItemName());
            }
            prepareInventoryDetail.setSheetNo(detailBean.getSheetNo());
            prepareInventoryDetail.setItemId(detailBean.getItemId());
            prepareInventoryDetail.setItemSubno(detailBean.getItemSubno());
            prepareInventoryDetail.setUnitNo(detailBean.getUnitNo());
            // The unit factor goes through CommonUtils.formatFourDecimals before it is stored,
            // while the quantities are copied as they are.
            prepareInventoryDetail.setUnitFactor(CommonUtils.formatFourDecimals(detailBean.getUnitFactor()));
            prepareInventoryDetail.setCheckMan(detailBean.getCheckMan());
            prepareInventoryDetail.setLayerNo(detailBean.getLayerNo());
            prepareInventoryDetail.setMemo(detailBean.getMemo());
            prepareInventoryDetail.setInitiallyQty(detailBean.getInitiallyQty());
            prepareInventoryDetail.setReplayQty(detailBean.getReplayQty());
            prepareInventoryDetailList.add(prepareInventoryDetail);
        }
        return prepareInventoryDetailList;
    }

    /**
     * Changes the caller's masterBean: its total amount is overwritten with amtIn and its memo
     * with data before the request is built.
     */
    public Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeans,
                                     String data, double amtIn) {
        // A null master or detail list gives an Observable that fails with a plain Exception
        // instead of throwing, so subscribers receive it in onError.
        if (masterBean == null || detailBeans == null)
            return Observable.error(new Exception());
        SavePreCheckDetailReq saveReq = new SavePreCheckDetailReq();
        masterBean.setTotalAmt(amtIn);
        masterBean.setMemo(data);
        saveReq.setPreStockCheckMaster(masterBean);
        saveReq.setPreStockCheckDetails(mapPrepareInventoryDetailList(detailBeans));

        return api.savePreCheckDetail(
                "MerchantAssistant2/SavePreCheckDetail", saveReq);
    }

    //提交货位
    public Observable<String> updatePreCheckShelf(String shelves) {
        // The shelves string is passed straight to the Api with no checks here.
        return api.updatePreCheckShelf(shelves);
    }
}
