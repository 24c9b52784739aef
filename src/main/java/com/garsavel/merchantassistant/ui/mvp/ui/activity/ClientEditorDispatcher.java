/*
 * Serves as a single one-argument Kotlin function for many ClientEditorActivity callbacks. The int
 * code fixed at construction decides both which static handler runs and which type the argument is
 * cast to before the call. invoke returns the handler's result unchanged, so callers get whatever
 * that handler produces.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.BranchInfo;

import java.util.List;

import kotlin.Pair;

public final class ClientEditorDispatcher implements kotlin.jvm.functions.Function1 {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final ClientEditorActivity activity;

    public ClientEditorDispatcher(ClientEditorActivity clientEditorActivity, int i) {
        this.type = i;
        this.activity = clientEditorActivity;
    }

    @Override
    public final Object invoke(Object t) {
        // Expected argument types by code are as follows. List for 0 and 2 to 5, Boolean for 1 and
        // 24, TextView for 6 to 8, 12, 15, 16 and 19 to 23, String for 9, 18, 25 and 27, ImageView
        // for 10, 11, 13, 14 and 17, Pair for 26, and BranchInfo for 28. A mismatched non-null
        // argument throws ClassCastException, while a null passes every cast and reaches the
        // handler as null.
        switch (this.type) {
            case 0:
                return ClientEditorActivity.switchFormat(this.activity, (List) t);
            case 1:
                return ClientEditorActivity.handleEnabledChange(this.activity, (Boolean) t);
            case 2:
                return ClientEditorActivity.onProvinceList(this.activity, (List) t);
            case 3:
                return ClientEditorActivity.resultCardCapStream(this.activity, (List) t);
            case 4:
                return ClientEditorActivity.parsingAssets(this.activity, (List) t);
            case 5:
                return ClientEditorActivity.startTrans(this.activity, (List) t);
            case 6:
                return ClientEditorActivity.showTimeCallback(this.activity, (TextView) t);
            case 7:
                return ClientEditorActivity.searchVipPropsCallback(this.activity, (TextView) t);
            case 8:
                return ClientEditorActivity.setListenerInnerCallback(this.activity, (TextView) t);
            case 9:
                return ClientEditorActivity.validateCard(this.activity, (String) t);
            case 10:
                return ClientEditorActivity.regionalParsing(this.activity, (ImageView) t);
            case 11:
                return ClientEditorActivity.saveVip(this.activity, (ImageView) t);
            case 12:
                return ClientEditorActivity.showVipProps(this.activity, (TextView) t);
            case 13:
                return ClientEditorActivity.verificationWait(this.activity, (ImageView) t);
            case 14:
                return ClientEditorActivity.handleImageAction(this.activity, (ImageView) t);
            case 15:
                return ClientEditorActivity.vipPayWay(this.activity, (TextView) t);
            case 16:
                return ClientEditorActivity.vipjurisdictionS(this.activity, (TextView) t);
            case 17:
                return ClientEditorActivity.resultCard(this.activity, (ImageView) t);
            case 18:
                return ClientEditorActivity.vipfindWithCardNo(this.activity, (String) t);
            case 19:
                return ClientEditorActivity.setListenerCallback(this.activity, (TextView) t);
            case 20:
                return ClientEditorActivity.setListenerSecondCallback(this.activity, (TextView) t);
            case 21:
                return ClientEditorActivity.nameScreeningData(this.activity, (TextView) t);
            case 22:
                return ClientEditorActivity.randomNumber(this.activity, (TextView) t);
            case 23:
                return ClientEditorActivity.showDatePickerCallback(this.activity, (TextView) t);
            case 24:
                return ClientEditorActivity.vipCardsNires(this.activity, (Boolean) t);
            case 25:
                return ClientEditorActivity.connectConsumer(this.activity, (String) t);
            case 26:
                return ClientEditorActivity.rechargeDetails(this.activity, (Pair) t);
            case 27:
                return ClientEditorActivity.showCardErrorAlert(this.activity, (String) t);
            case 28:
                return ClientEditorActivity.handleBranchSelected(this.activity, (BranchInfo) t);
            // Every code outside 0 to 28, for example 29 or -1, lands here and is treated as a
            // Boolean for vipFlag. An unexpected code therefore fails with ClassCastException
            // unless its argument happens to be a Boolean or null.
            default:
                return ClientEditorActivity.vipFlag(this.activity, (Boolean) t);
        }
    }
}
