/*
 * Models a client-settlement payment that completes locally. pay() records the amount as its
 * result and reports success at once. getPayWayBean() packs the sheet number, amount, discount,
 * operator, shop code and app number into a ClientSettleInsertReq.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

import com.garsavel.merchantassistant.module.business.payment.PayBean;
import com.garsavel.merchantassistant.module.business.payment.Payment;
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq;
import com.garsavel.merchantassistant.util.FilterBean;

import app.defaults.AppHelper;
import app.util.CommonUtils;

/**
 * 客户结算支付类。
 */
public class ClientSettlePayment<T> extends Payment<ClientSettleInsertReq, T> {

    private final int type;
    private final double disAmount;
    private final String AppNo;
    /**
     * Starts as an empty string, so with the five-argument constructor getXddOrderNo() returns "".
     */
    private String xddOrderNo="";
    private T result = null;

    public String getXddOrderNo(){
        return  xddOrderNo;
    }

    public ClientSettlePayment(PayBean payBean, double disAmount, String AppNo, String SheetNo, String xddOrderNo,int type) {
        super(payBean, SheetNo);
        this.type = 0;
        this.xddOrderNo = xddOrderNo;
        this.disAmount = disAmount;
        this.AppNo = AppNo;
    }
    /**
     * Takes SheetNo before AppNo, the reverse of the six-argument constructor's order, so check
     * argument positions at call sites.
     */
    public ClientSettlePayment(PayBean payBean, double disAmount, String SheetNo,String AppNo,int type) {
        super(payBean, SheetNo);
        this.type = 0;
        this.disAmount = disAmount;
        this.AppNo = AppNo;
    }
    @Override
    public void pay(PayCallback<ClientSettleInsertReq, T> callback) {
         // The amount is boxed as a Double and cast to T unchecked, so a caller expecting another
         // type fails only where it uses the result.
         result = (T) Double.valueOf(getPayAmt());

        if (null != callback) {
            callback.paySucceed(this, result);
        }
    }

    @Override
    public ClientSettleInsertReq getPayWayBean() {
        // A new request is built on each call; the customer number is filled from the shop code.
        ClientSettleInsertReq mandarinPayWayBean = new ClientSettleInsertReq();
        mandarinPayWayBean.setSheetNo(getSheetNo());
        mandarinPayWayBean.setPayAmounts(FilterBean.doubleToString(getPayAmt()));
        mandarinPayWayBean.setDisAmounts(CommonUtils.formatDecimal(disAmount, 4));
        mandarinPayWayBean.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        mandarinPayWayBean.setCustNo(AppHelper.getShopCode());
        mandarinPayWayBean.setAppSheetNo(AppNo);
        return mandarinPayWayBean;
    }
}
