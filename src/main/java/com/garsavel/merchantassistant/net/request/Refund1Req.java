/*
 * Groups the payloads for a retail return: one SyncVipPay record, a RetailReqBean for the sale
 * model and a SaleUploadReq, with plain getters and setters and no validation. Unlike PayOrder1Req
 * it holds a single SyncVipPay rather than a list, and the nested RetailReqBean carries its own
 * AccessToken from RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;

/**
 * description：零售退货接口请求参数
 */
public class Refund1Req extends RowBaseReq {
    private SyncVipPay MaPrInsertVipCostModel;
    private RetailReqBean MaPrInsertPosSaleModel;
    private SaleUploadReq saleUploadReq;

    public RetailReqBean getMaPrInsertPosSaleModel() {
        return MaPrInsertPosSaleModel;
    }

    public SyncVipPay getMaPrInsertVipCostModel() {
        return MaPrInsertVipCostModel;
    }

    public SaleUploadReq getSaleUploadReq() {
        return saleUploadReq;
    }

    public void setMaPrInsertPosSaleModel(RetailReqBean maPrInsertPosSaleModel) {
        MaPrInsertPosSaleModel = maPrInsertPosSaleModel;
    }

    public void setMaPrInsertVipCostModel(SyncVipPay maPrInsertVipCostModel) {
        MaPrInsertVipCostModel = maPrInsertVipCostModel;
    }

    public void setSaleUploadReq(SaleUploadReq saleUploadReq) {
        this.saleUploadReq = saleUploadReq;
    }
}
