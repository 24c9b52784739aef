/*
 * Generic base for one payment step, holding the PayBean and sheet number while subclasses supply
 * pay and getPayWayBean. setPrePayment links an earlier payment and appends that payment's detail
 * bean to payWays. T is the detail record type and R is the success result passed to PayCallback.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支付基类
 */
public abstract class Payment<T, R> {

    private final List<T> payWays = new ArrayList<>();
    //支付对象，即支付的那些数据，例如支付金额，支付方式
    private final PayBean payBean;
    //单号
    private final String sheetNo;
    private Payment<T, R> prePayment;//先进行支付的支付方式

    public Payment(PayBean payBean, String sheetNo) {
        this(payBean, sheetNo, null);
    }

    /**
     * Linking here does not add to payWays; only setPrePayment records the earlier payment's bean.
     */
    public Payment(PayBean payBean, String sheetNo, Payment<T, R> prePayment) {
        this.payBean = payBean;
        this.sheetNo = sheetNo;
        this.prePayment = prePayment;
    }

    @Nullable
    public abstract T getPayWayBean();

    /**
     * The default returns an immutable empty list, so callers must not add to it.
     */
    @Nullable
    public List<T> getPayWayBeanList() {
        return Collections.emptyList();
    }

    public abstract void pay(@Nullable PayCallback<T, R> callback);

    /**
     * A null PayBean yields 0 rather than an exception.
     */
    public double getPayAmt() {
        return payBean != null ? payBean.getPayAmt() : 0;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public PayBean getPayBean() {
        return payBean;
    }

    /**
     * 设置前置支付方式，并记录其支付明细
     */
    public void setPrePayment(Payment<T, R> prePayment) {
        // Each call appends, so linking twice records the bean twice. getPayWayBean runs twice and
        // the subclasses here build a new object each time. Passing null clears the link but
        // leaves payWays as is.
        this.prePayment = prePayment;
        if (prePayment != null && prePayment.getPayWayBean() != null) {
            payWays.add(prePayment.getPayWayBean());
        }
    }

    public interface PayCallback<T, R> {
        void paySucceed(Payment<T, R> payment, R result);

        void payFailed(Payment<?, ?> payment, String errorMessage);
    }

    public List<T> getPayWays() {
        return payWays;
    }

    public Payment getPrePayment() {
        return prePayment;
    }


}
