/*
 * Bundles many small RxJava callbacks into one class: each instance is built with a fixed integer
 * code, and the accept, transform and apply methods each switch on that code to forward their
 * argument to one static handler elsewhere. accept serves consumer callbacks for the settings
 * screens and for server polling, transform wraps a whole Observable chain, and apply maps single
 * emitted values. convert, onDrag and a ignore the code entirely. An instance is meant for one
 * role, so a code only has meaning in the method whose switch lists it; any other code falls into
 * that method's default branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi;
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResultKt;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;
import com.garsavel.merchantassistant.ui.view.ScanGoodsViewKt;
import com.garsavel.merchantassistant.util.SQLServerDetect;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.uber.autodispose.h_2;

import app.defaults.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import app.defaults.Scheduler;

import io.reactivex.functions.Function;

import schedulers.Schedulers;

/**
 * Shared callback object; switching_field selects which static handler each callback forwards to.
 */
public final class ActionDispatcher implements io.reactivex.functions.Consumer, Convert, DragFloatActionButton.OnButtonDragListener, h_2, Consumer, Function {
    /**
     * Set once in the constructor, so an instance routes to the same handler on every call. The
     * explicit cases are 0–5 and 8 in accept, 11–28 (not all) in transform and 13–23 (odd values
     * plus 20) in apply.
     */
    public final int switching_field;

    public ActionDispatcher(int i) {
        this.switching_field = i;
    }

    /**
     * Returns the same default scheduler for every instance, whatever switching_field holds.
     */
    @Override
    public Scheduler a() {
        return Schedulers.DEFAULT;
    }

    @Override
    public void accept(Object obj) {
        // Java matches switch labels by value, not by position, so code 8 still reaches its own
        // case even though default is written above it.
        switch (this.switching_field) {
            case 0:
                YCSettingActivity.onSaveSuccess(obj);
                return;
            case 1:
                YCSettingFragment.onSaveSuccess(obj);
                return;
            case 2:
                YPSettingActivity.ignoreYsSettingResult(obj);
                return;
            case 3:
                YPSettingActivity.ignoreSaveMpMinMoneyResult(obj);
                return;
            case 4:
                YPSettingFragment.ignoreUpdateYsResult(obj);
                return;
            case 5:
                YPSettingFragment.ignoreSaveMpMinMoneyResult(obj);
                return;
            default:
                // Every code not listed, such as 6, 7 or 9, lands here, so for those codes obj
                // must be a Throwable or the cast throws ClassCastException.
                SQLServerDetect.logPollError((Throwable) obj);
                return;
            case 8:
                // Code 8 expects a Long emission; any other type fails the cast.
                SQLServerDetect.pollServerStatus((Long) obj);
                return;
        }
    }

    @Override
    public ObservableSource transform(Observable observable) {
        // Each listed code picks one transformer for the whole upstream Observable. Any other
        // code, including the accept or apply codes such as 0 or 13, gets transformDefault.
        switch (this.switching_field) {
            case 11:
                return YunShangApiHttpResultKt.applyIoMain(observable);
            case 12:
                return RxNetUtils.transformResponse(observable);
            case 14:
                return RxNetUtils.transformWeixiResult(observable);
            case 16:
                return RxNetUtils.transformWeixiData(observable);
            case 18:
                return RxNetUtils.transformHttpResult(observable);
            case 22:
                return RxNetUtils.transformHttpBody(observable);
            case 24:
                return RxNetUtils.transformYsResult(observable);
            case 26:
                return RxNetUtils.transformResult(observable);
            case 27:
                return RxNetUtils.transformData(observable);
            case 28:
                return RxNetUtils.transformBody(observable);
            default:
                return RxNetUtils.transformDefault(observable);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Cast rules per code: 15, 17 and 20 expect an HttpResultWeixi, 19, 21 and 23 expect an
        // HttpResult, and 13 takes any object.
        switch (this.switching_field) {
            case 13:
                return RxNetUtils.mapResponse(obj);
            case 15:
                return RxNetUtils.mapWeixiResult((HttpResultWeixi) obj);
            case 17:
                return RxNetUtils.mapWeixiData((HttpResultWeixi) obj);
            case 19:
                return RxNetUtils.mapHttpResult((HttpResult) obj);
            case 20:
                return RxNetUtils.mapWeixiBody((HttpResultWeixi) obj);
            case 21:
                return RxNetUtils.mapHttpData((HttpResult) obj);
            case 23:
                return RxNetUtils.mapHttpBody((HttpResult) obj);
            default:
                // Every unlisted code, for example 11 or 14, reaches this branch, so the emitted
                // value must be an HttpYSResult.
                return RxNetUtils.mapYsResult((HttpYSResult) obj);
        }
    }

    @Override
    public Object convert(Object obj) {
        // Ignores switching_field: every instance converts through the same method, and an
        // argument that is not a DetailBean fails the cast.
        return WholeSaleOrderDetailAty.callMatchQtyText((DetailBean) obj);
    }

    @Override
    public void onDrag(float x, float y) {
        // Also independent of switching_field, so any instance can act as the drag listener; x and
        // y are passed on unchanged.
        ScanGoodsViewKt.saveScanButtonPosition(x, y);
    }
}
