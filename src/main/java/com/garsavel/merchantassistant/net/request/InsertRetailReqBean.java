/*
 * Request for one retail order: a single master record, a list of sale detail lines, a list of
 * payment lines and two further order fields. All are set through plain setters that store
 * references without copying.
 */
package com.garsavel.merchantassistant.net.request;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;

import java.util.List;

/**
 * Description 此类为零售订单的bean
 */

public class InsertRetailReqBean extends RowBaseReq {

    /**
     * SalesMaster master
     * SalesDetail detail
     * SalesPayDetail detail
     */

    private List<PosSalessDetailBean> SalesDetail;
    private PosSalessMasterBean SalesMaster;
    private List<PosPayssDetailBean> SalesPayDetail;
    /**
     * Starts as an empty string rather than null, so getXqOrderNo returns non-null until a caller
     * sets null. XqOrderType has no initial value and starts null.
     */
    private String XqOrderNo = "";
    private String XqOrderType;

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

    /**
     * Stores the caller's list reference. Later edits to that list show up in this request.
     */
    public void setSalesDetail(List<PosSalessDetailBean> salesDetail) {
        SalesDetail = salesDetail;
    }

    public void setSalesMaster(PosSalessMasterBean salesMaster) {
        SalesMaster = salesMaster;
    }

    public void setSalesPayDetail(List<PosPayssDetailBean> salesPayDetail) {
        SalesPayDetail = salesPayDetail;
    }

    /**
     * Overwrites the empty default, null included.
     */
    public void setXqOrderNo(String xqOrderNo) {
        this.XqOrderNo = xqOrderNo;
    }

    public void setXqOrderType(String xqOrderType) {
        XqOrderType = xqOrderType;
    }

}
