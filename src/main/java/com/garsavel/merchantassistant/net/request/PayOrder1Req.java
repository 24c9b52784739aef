/*
 * Bundles three payloads for one pay-order call: a SaleUploadReq, a RetailReqBean with sale
 * master, detail and payment lines, and a list of SyncVipPay records. It has no logic beyond
 * getters and setters. RetailReqBean also extends RowBaseReq, so the nested model carries its own
 * AccessToken, captured when that model was created.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;

import java.util.List;

/**
 * description：支付订单接口请求参数
 */
public class PayOrder1Req extends RowBaseReq {
    private SaleUploadReq kposUploadReq;
    private RetailReqBean MaPrInsertPosSaleModel;
    private List<SyncVipPay> MaPrInsertVipCostList;

    public SaleUploadReq getKposUploadReq() {
        return kposUploadReq;
    }

    public RetailReqBean getMaPrInsertPosSaleModel() {
        return MaPrInsertPosSaleModel;
    }

    public List<SyncVipPay> getMaPrInsertVipCostList() {
        return MaPrInsertVipCostList;
    }

    public void setKposUploadReq(SaleUploadReq kposUploadReq) {
        this.kposUploadReq = kposUploadReq;
    }

    public void setMaPrInsertPosSaleModel(RetailReqBean maPrInsertPosSaleModel) {
        MaPrInsertPosSaleModel = maPrInsertPosSaleModel;
    }

    public void setMaPrInsertVipCostList(List<SyncVipPay> maPrInsertVipCostList) {
        MaPrInsertVipCostList = maPrInsertVipCostList;
    }

}
