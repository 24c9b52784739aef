/*
 * Lets one Kotlin Function1 class stand in for many unrelated static callbacks across the app's
 * models, presenters and views. A caller fixes the target by passing an index to the constructor,
 * then hands the instance to code that expects a one-argument function. Each invoke casts the raw
 * argument to the chosen target's parameter type and returns that target's result unchanged. No
 * other state is kept, so one instance can be invoked any number of times.
 */
package com.garsavel.merchantassistant.net.request;

import android.view.View;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.GetUsableTicketByItemResp;
import com.garsavel.merchantassistant.net.youshu.bean.ListCouponUserRes;
import com.garsavel.merchantassistant.service.LocationUpLoadService;
import com.garsavel.merchantassistant.ui.LTestAtyKt;
import com.garsavel.merchantassistant.ui.helper.GetTicketListHelper;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;
import com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel;
import com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel;
import com.garsavel.merchantassistant.ui.mvp.presenter.BasicSettingPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.LoginPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailController;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several static callbacks, chosen by index.
 */
public final class SwitchFunction implements Function1 {
    /**
     * Set once and final, so an instance always routes to the same target. Indices 0 through 28
     * map to named cases; every other int, including negatives and 29 or more, reaches the default
     * branch.
     */
    public final int index;

    public SwitchFunction(int index) {
        this.index = index;
    }

    /**
     * Function1 is used raw here, so the method takes and returns Object and types are checked
     * only by the casts below. A wrong argument type shows up as a ClassCastException at call
     * time, for example index 13 given an Integer.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                return SaveFreshPurchaseSheetCostRequest.formatCost((ItemCost) obj);
            case 1:
                return LocationUpLoadService.logCallError((String) obj);
            case 2:
                return LTestAtyKt.ignoreIndexClick((Integer) obj);
            case 3:
                return GetTicketListHelper.toTicketList((ListCouponUserRes) obj);
            case 4:
                return GetTicketListHelper.toTicketObservable((GetUsableTicketByItemResp) obj);
            case 5:
                // The List cast is unchecked, so element types are not verified at this point.
                return GetTicketListHelper.toDistinctTickets((List) obj);
            // Cases 6 to 10 and 17 to 23 all cast to Throwable, so any of these indices accepts
            // every exception type.
            case 6:
                return WaiMaiLoopModel.autoRefundXQWMError((Throwable) obj);
            case 7:
                return WaiMaiLoopModel.orderWSCError((Throwable) obj);
            case 8:
                return WaiMaiLoopModel.refundXQWMError((Throwable) obj);
            case 9:
                return WaiMaiLoopModel.queryOrderDetailError((Throwable) obj);
            case 10:
                return WaiMaiLoopModel.insertXQWMOrderIgnoredError((Throwable) obj);
            case 11:
                return YuYunLoginModel.handleLoginResult((HttpResult) obj);
            case 12:
                return YunFanLoginModel.handleLoginResult((HttpResult) obj);
            case 13:
                return BasicSettingPresenter.zipTodayLogFile((String) obj);
            case 14:
                return BasicSettingPresenter.exportDatabase((String) obj);
            case 15:
                return GoodsQueryPresenter.isNotEmptyList((List) obj);
            case 16:
                return GoodsQueryPresenter.firstGoodsInfo((List) obj);
            case 17:
                return LoginPresenter.handleXiaoWaCheckError((Throwable) obj);
            case 18:
                return LoginPresenter.handleUserFunctionsError((Throwable) obj);
            case 19:
                return LoginPresenter.handleCheckSqlError((Throwable) obj);
            case 20:
                return LoginPresenter.handleSystemConfigError((Throwable) obj);
            case 21:
                return LoginPresenter.handleOperGrantError((Throwable) obj);
            case 22:
                return SystemSettingViewModel.handleSettingError((Throwable) obj);
            case 23:
                return SystemSettingViewModel.handleSettingQueryError((Throwable) obj);
            case 24:
                return OrderDetailController.forwardOrderHeadEntity((OrderHeadEntity) obj);
            case 25:
                return OrderDetailView.bulkPurchaseButtonClick((IOrderButton) obj);
            case 26:
                return OrderDetailView.toolViewClick((View) obj);
            case 27:
                return OrderDetailView.radioPlaceholder((String) obj);
            case 28:
                return OrderDetailView.navPlaceholder((IOrderButton) obj);
            // An out-of-range index does not throw here; it calls switchPlaceholder, which needs a
            // Boolean argument. For example, new SwitchFunction(99) invoked with Boolean.TRUE
            // reaches this line.
            default:
                return OrderDetailView.switchPlaceholder((Boolean) obj);
        }
    }
}
