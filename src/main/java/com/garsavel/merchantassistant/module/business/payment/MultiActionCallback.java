/*
 * Captures a receiver and four arguments at construction. When one of its listener methods fires,
 * it forwards them, together with the event value, to a static handler, so the handler sees both
 * the captured context and the result. Each method casts the captured Objects to the types its
 * handler expects, so an instance only works through the methods whose casts match what was
 * captured. Only accept and callBack consult kind; onRequestComplete, onConfirm and subscribe
 * always call one fixed handler.
 */
package com.garsavel.merchantassistant.module.business.payment;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.base.product.base.BaseSearchItem;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.RptQuery;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchHelper;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleWithResultInterceptor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import app.defaults.DrawState;
import io.reactivex.ObservableEmitter;
import app.defaults.RequestResult;
import binding.BindingLazy;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import okhttp3.RequestBody;
import androidx.appcompat.app.AppCompatActivity;

// Shared callback; kind selects which handler receives the captured arguments.
public final class MultiActionCallback implements VipInfoDialog.VipInfoCall, Consumer, ObservableOnSubscribe, DrawState, Callback {

    /**
     * Read only by accept and callBack; any value not named in their switch picks the default
     * branch.
     */
    public final int kind;
    /**
     * First argument to every handler. Its required type differs by method: presenter, helper,
     * query, dialog or Api.
     */
    public final Object receiver;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final Object argument4;

    public MultiActionCallback(Object receiver, Object argument1, Object argument2, Object argument3, Object argument4, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.argument4 = argument4;
    }

    @Override
    public void onRequestComplete(RequestResult requestResult) {
        // The captured search inputs come first and the request result last, so the presenter gets
        // its original inputs alongside the outcome.
        RequestGoodsDetailPresenter.searchGoodsDetail((RequestGoodsDetailPresenter) receiver, (List) argument1, (String) argument2, (String) argument3, (BaseSearchItem) argument4, requestResult);
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 treats the event value as an Integer for the download helper. Every other kind
        // treats it as a List for the goods-detail presenter and casts the captured fields to
        // match.
        switch (kind) {
            case 1:
                DownloadDeliveryHelper.showDownloadDialogIfNeeded((DownloadDeliveryHelper) receiver, (String) argument1, (String) argument2, (com.library.base.base.BaseHost) argument3, (DownloadManager) argument4, (Integer) obj);
                return;
            default:
                RequestGoodsDetailPresenter.applyGoodsDetail((RequestGoodsDetailPresenter) receiver, (DetailBean) argument1, (DefaultItemLifeCycleWithResultInterceptor) argument2, (ArrayList) argument3, (ArrayList) argument4, (List) obj);
                return;
        }
    }

    @Override
    public void callBack(Object obj) {
        // Kind 5 sends the selected DetailBean to the activity handler and any other kind to the
        // helper. Both take the same captured query, text view, image view and binding.
        switch (kind) {
            case 5:
                ChartSearchActivity.onGoodsSelected((RptQuery) receiver, (TextView) argument1, (ImageView) argument2, (BindingLazy) argument3, (ChartSearchActivity) argument4, (DetailBean) obj);
                return;
            default:
                ChartSearchHelper.onSingleGoodsDetailResult((RptQuery) receiver, (TextView) argument1, (ImageView) argument2, (BindingLazy) argument3, (ChartSearchHelper) argument4, (DetailBean) obj);
                return;
        }
    }

    @Override
    public void onConfirm(double merchantAmount, double disAmount) {
        // The two amounts from the dialog are appended after the captured arguments, in the order
        // received.
        PrePayManagerImp.checkVipPaidAndPay((VipInfoDialog) receiver, (Function1) argument1, (PrePayManagerImp) argument2, (AppCompatActivity) argument3, (Function2) argument4, merchantAmount, disAmount);
    }

    /**
     * Ignores kind; the ObservableEmitter from subscribe is passed as the last argument.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Observable.create calls this once per subscriber, so each subscription starts its own
        // upload call.
        Api.uploadImageTask((Api) receiver, (String) argument1, (String) argument2, (String) argument3, (RequestBody) argument4, emitter);
    }
}
