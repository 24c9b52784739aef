/*
 * Abstract base for a combined-payment driver that also observes an Android lifecycle. Subclasses
 * implement the ICombinePay entry points plus the queries below and report progress through
 * CallBack. The other-payment list is a single mutable list owned here and exposed by reference.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleObserver;

import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;

import java.util.ArrayList;
import java.util.List;

public abstract class PayAdapter implements ICombinePay, LifecycleObserver {

    /**
     * Listener for checkout outcomes; every method is annotated to run on the main thread, so
     * implementations may update views directly.
     */
    public interface CallBack {
        @MainThread
        void paySucceed(PayAdapter payAdapter, double giveChange, List<PosPayssDetailBean> posPayssList);

        @MainThread
        void payFailed(PayAdapter payAdapter, String errorMessage);

        @MainThread
        void xddPayFailed(String errorMessage, String sheetNo);

        @MainThread
        void paying(PayAdapter payAdapter, Payment<?, ?> payment, double orderAmt, double difference);

        @MainThread
        void displayPayAmt(String payName, String payAmt);
    }

    protected final List<GetPaymentListsPayBean> mOtherPayList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by callers are seen by the subclass and
     * the reverse.
     */
    public List<GetPaymentListsPayBean> getOtherPayBeans() {
        return mOtherPayList;
    }

    public abstract boolean isPaid(String payNo);

    public abstract boolean existSameVipPay(String vipNo);

    public abstract boolean allVipBalanceAmtIsZero();

    public abstract PaymentBean getOtherPayBean(List<GetPaymentListsPayBean> getPaymentListsPayBeans);

    public abstract List<PaymentBean> getPaymentList(List<GetPaymentListsPayBean> getPaymentListsPayBeans);
}
