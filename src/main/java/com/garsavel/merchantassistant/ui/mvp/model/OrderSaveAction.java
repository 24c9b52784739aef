/*
 * Captures six values once and reuses them in two callbacks. accept() hands them, plus the
 * incoming list, to WholeSaleOrdersDetailPresenter.applySearchResult. apply() casts the first to
 * LoginModel and the other five to String, then forwards them with the incoming String to
 * LoginModel.invokeForceUserOffline. Because the two methods expect different types in the same
 * fields, an instance built for one role fails with ClassCastException in the other.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter;
import com.garsavel.merchantassistant.util.ChineseChangeToNumber;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleWithResultInterceptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared holder of six captured values: accept() uses them as a search-result consumer,
 * apply() as the arguments of a login mapping.
 */
public final class OrderSaveAction implements Function, Consumer {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Taken as the constructor's last parameter; accept() reads it as a SearchBean, apply() as a
     * String.
     */
    public final Object searchBean;
    /**
     * Typed Serializable so that both an ArrayList for accept() and a String for apply() fit; each
     * method casts it to its own type.
     */
    public final Serializable firstList;
    public final Serializable secondList;

    public OrderSaveAction(Object firstArg, Object secondArg, Object thirdArg, Serializable firstList, Serializable secondList, Object searchBean) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstList = firstList;
        this.secondList = secondList;
        this.searchBean = searchBean;
    }

    @Override
    public void accept(Object order) {
        // The incoming value is cast to List and passed last, after all six captured values in
        // constructor order.
        WholeSaleOrdersDetailPresenter.applySearchResult(
                (WholeSaleOrdersDetailPresenter) firstArg,
                (ChineseChangeToNumber.GoodsInfo) secondArg,
                (DefaultItemLifeCycleWithResultInterceptor) thirdArg,
                (ArrayList) firstList,
                (ArrayList) secondList,
                (SearchBean) searchBean,
                (List) order
        );
    }

    @Override
    public Object apply(Object login) {
        return LoginModel.invokeForceUserOffline(
                (LoginModel) firstArg,
                (String) secondArg,
                (String) thirdArg,
                (String) firstList,
                (String) secondList,
                (String) searchBean,
                (String) login
        );
    }
}
