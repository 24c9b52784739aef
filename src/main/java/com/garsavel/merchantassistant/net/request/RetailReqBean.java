/*
 * Groups one retail sale: a master record, its line-item details, its payment details, and an
 * order number and type. It inherits AccessToken from RowBaseReq, so when it is nested inside
 * PayOrder1Req or Refund1Req it carries its own token, captured when it was created.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;

import java.util.List;

/**
 * 零售单数据对象
 */
public class RetailReqBean extends RowBaseReq {
    private List<PosSalessDetailBean> SalesDetail;// 零售单明细数据
    private PosSalessMasterBean SalesMaster;// 零售主单数据
    private List<PosPayssDetailBean> SalesPayDetail;// 零售单支付明细数据
    /**
     * Starts as an empty string while XqOrderType starts null, so an unset order number reads as
     * empty text rather than null.
     */
    private String XqOrderNo = "";// 订单号
    private String XqOrderType;// 订单类型

    public List<PosSalessDetailBean> getSalesDetail() {
        return SalesDetail;
    }

    public PosSalessMasterBean getSalesMaster() {
        return SalesMaster;
    }

    public List<PosPayssDetailBean> getSalesPayDetail() {
        return SalesPayDetail;
    }

    public String getXqOrderNo() {
        return XqOrderNo;
    }

    public String getXqOrderType() {
        return XqOrderType;
    }

    public void setSalesDetail(List<PosSalessDetailBean> salesDetail) {
        SalesDetail = salesDetail;
    }

    public void setSalesMaster(PosSalessMasterBean salesMaster) {
        SalesMaster = salesMaster;
    }

    public void setSalesPayDetail(List<PosPayssDetailBean> salesPayDetail) {
        SalesPayDetail = salesPayDetail;
    }

    public void setXqOrderNo(String xqOrderNo) {
        XqOrderNo = xqOrderNo;
    }

    public void setXqOrderType(String xqOrderType) {
        XqOrderType = xqOrderType;
    }

}
