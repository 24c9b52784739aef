/*
 * Bundles many small callbacks into one class. A single instance can act as an RxJava Function,
 * ObservableOnSubscribe or Consumer, or as a Bundle receiver, and forwards each call to one static
 * helper chosen by type. It passes that helper the target, cast to whatever the helper takes. Type
 * and target are set once in the constructor and never change. One numbering is shared by all
 * callback methods, so a type only has meaning for the method the instance is actually used
 * through. If the target does not fit the cast for its type, the call fails with
 * ClassCastException when the callback fires, not when the object is built.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.os.Bundle;

import androidx.compose.animation.core.c1_2;
import androidx.compose.foundation.text.selection.x0_2;
import androidx.fragment.app.n1_2;

import com.garsavel.merchantassistant.net.request.SwitchFunction;
import com.garsavel.merchantassistant.net.response.GetUsableTicketByItemResp;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.mvp.model.ModelDispatchFunction;
import com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopFunction;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiRetailFunction;
import com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel;
import com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.LocalSettingHostFragment;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.MyFragment;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MultiCallbackAdapter
        implements Function, ObservableOnSubscribe, Consumer, com.zhpan.bannerview.b_2, n1_2 {
    /**
     * Selects the helper in every dispatching method; each method has its own set of recognised
     * values and sends every other value to its default branch.
     */
    public final int type;
    /**
     * Context object handed to the selected helper, such as a SwitchFunction, a model or a
     * fragment; its runtime class must match the cast used by the chosen case.
     */
    public final Object target;

    @Override
    public Object apply(Object obj) {
        // Recognised here: 0 and 1 go to the ticket helpers, 3 and 4 to the delivery-price
        // mappers, 14 to the unprocessed-order filter and 25 to the YuYun login step; every other
        // value, 2 included, ends up in the YunFan login step.
        switch (this.type) {
            case 0:
                return GetTicketListHelper.applyTicketSourceFn$lambda5((SwitchFunction) this.target, obj);
            case 1:
                return GetTicketListHelper.applySelectCouponFn$lambda6((SwitchFunction) this.target, obj);
            case 3:
                return DeliveryPriceDataSource.mapDeliveryPrice$lambda0((ModelDispatchFunction) this.target, obj);
            case 4:
                return DeliveryPriceDataSource.mapDeliveryPriceNew$lambda1((androidx.activity.compose.b_2) this.target, obj);
            case 14:
                return WaiMaiLoopModel.filterUnProcessMap$lambda10((ModelDispatchFunction) this.target, obj);
            case 25:
                return YuYunLoginModel.applyFunction$lambda2((SwitchFunction) this.target, obj);
            default:
                return YunFanLoginModel.applyFunction$lambda2((SwitchFunction) this.target, obj);
        }
    }

    @Override
    public void b(Bundle bundle) {
        // Only 28 routes to LocalSettingHostFragment; any other type treats target as a
        // MyFragment, so the instance must be built with the matching fragment.
        switch (this.type) {
            case 28:
                LocalSettingHostFragment.onChildResult$lambda0((LocalSettingHostFragment) this.target, bundle);
                return;
            default:
                MyFragment.onSettingsResult$lambda2((MyFragment) this.target, bundle);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Covers 5 through 23 except 14, which only apply handles; other values, such as 24, reach
        // acceptRequestResult with target cast to SwitchFunction.
        switch (this.type) {
            case 5:
                // The incoming item must be a Long here; any other item type throws
                // ClassCastException inside the Rx chain.
                UpLoadOrderModel.onUploadTick$lambda0((UpLoadOrderModel) this.target, (Long) obj);
                return;
            case 6:
                WaiMaiLoopModel.acceptAutoRefundXQWM$lambda14((c1_2) this.target, obj);
                return;
            case 7:
                WaiMaiLoopModel.acceptAutoRefundXQWMRequest$lambda12((SwitchFunction) this.target, obj);
                return;
            case 8:
                WaiMaiLoopModel.acceptOrderWSCCall$lambda18((x0_2) this.target, obj);
                return;
            case 9:
                WaiMaiLoopModel.acceptOrderWSCRequest$lambda16((SwitchFunction) this.target, obj);
                return;
            case 10:
                WaiMaiLoopModel.acceptRefundXQWMCall$lambda22((c1_2) this.target, obj);
                return;
            case 11:
                WaiMaiLoopModel.acceptRefundXQWMOrder$lambda7((SwitchFunction) this.target, obj);
                return;
            case 12:
                WaiMaiLoopModel.acceptInsertXQWMOrderSignal$lambda26((androidx.activity.compose.b_2) this.target, obj);
                return;
            case 13:
                WaiMaiLoopModel.acceptInsertXQWMOrderAbnormalCall$lambda1((WaiMaiLoopFunction) this.target, obj);
                return;
            case 15:
                WaiMaiLoopModel.acceptQueryWSCListRequest$lambda39((c1_2) this.target, obj);
                return;
            case 16:
                WaiMaiLoopModel.acceptQueryOrderDetailCall$lambda35((c1_2) this.target, obj);
                return;
            case 17:
                WaiMaiLoopModel.acceptQueryOrderDetail$lambda37((SwitchFunction) this.target, obj);
                return;
            case 18:
                WaiMaiLoopModel.acceptInsertXQWMOrderDetail$lambda3((WaiMaiLoopFunction) this.target, obj);
                return;
            case 19:
                WaiMaiLoopModel.acceptInsertXQWMOrderResult$lambda44((WaiMaiLoopFunction) this.target, obj);
                return;
            case 20:
                WaiMaiLoopModel.acceptInsertXQWMOrderHandler$lambda11((WaiMaiRetailFunction) this.target, obj);
                return;
            case 21:
                WaiMaiLoopModel.acceptInsertXQWMOrderRecord$lambda2((WaiMaiRetailFunction) this.target, obj);
                return;
            case 22:
                WaiMaiLoopModel.acceptQueryWSCList$lambda48((c1_2) this.target, obj);
                return;
            case 23:
                WaiMaiLoopModel.acceptInsertXQWMOrderBean$lambda13((c1_2) this.target, obj);
                return;
            default:
                WaiMaiLoopModel.acceptRequestResult((SwitchFunction) this.target, obj);
                return;
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Ignores type entirely: subscribing always treats target as a GetUsableTicketByItemResp
        // and lets the ticket helper drive the emitter.
        GetTicketListHelper.applySelectCouponFn$lambda3((GetUsableTicketByItemResp) this.target, emitter);
    }

    /**
     * Arguments come target first, then type, which is the reverse of the field order.
     */
    public MultiCallbackAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
