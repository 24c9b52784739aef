/*
 * Adapts eleven unrelated static handlers to Kotlin's Function1 without holding any target. The
 * kind alone picks the handler, and the argument is cast to that handler's type, such as
 * Throwable, TicketBean, Boolean, List or String. ActivityCallbackAdapter in this package casts
 * its target to this class for its accept and apply methods.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.GetMoreSupplierItemSubNoListResponse;
import com.garsavel.merchantassistant.net.response.TicketBean;

import java.util.List;

public final class ResultTransformer implements kotlin.jvm.functions.Function1 {

    public ResultTransformer( int kind ) {
        this.kind = kind;
    }

    // selects which static handler receives the value
    public final int kind;

    @Override
    public Object invoke( Object obj ) {
        Object value;
        // Kinds 0 to 2 and 7 expect a Throwable, 5 and 6 a Boolean, and 8 takes the value uncast.
        // Every value above 9 or below 0 goes to the default, which casts to String. For example,
        // kind 3 casts to TicketBean and returns the mapped ticket.
        switch( this.kind ) {
            case 0:
                value = CookPrintSettingActivity.onFirstError((Throwable) obj);
                break;
            case 1:
                value = CookPrintSettingActivity.onSecondError((Throwable) obj);
                break;
            case 2:
                value = CookPrintSettingActivity.onThirdError((Throwable) obj);
                break;
            case 3:
                value = CouponListActivity$selectCoupon$1.mapTicket((TicketBean) obj);
                break;
            case 4:
                value = GoodsEditMoreSupplierItemSelectActivity.mapResponse((GetMoreSupplierItemSubNoListResponse) obj);
                break;
            case 5:
                value = MainActivity.onBooleanResult((Boolean) obj);
                break;
            case 6:
                value = PrintBluetoothSettingActivity$boundListener$1$dialog$1.bool((Boolean) obj);
                break;
            case 7:
                value = PrintBluetoothSettingActivity$boundListener$1$dialog$1.throwable((Throwable) obj);
                break;
            case 8:
                value = SettingActivity.handleResult(obj);
                break;
            case 9:
                value = ShoppeEditActivity.SelectOperatorApi.mapList((List) obj);
                break;
            default:
                value = WarehouseAllocationMethodActivityKt.create((String) obj);
        }
        return value;
    }

}
