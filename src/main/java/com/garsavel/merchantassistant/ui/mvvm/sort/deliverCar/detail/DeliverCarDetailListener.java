/*
 * Serves DeliverCarDetailAty as an adapter child-click listener, a check-error callback and a
 * generic Callback, passing each event to a static handler on the activity. In callBack() the
 * caseIndex decides the argument type: 2 means a CarInfo, 3 a DriverInfo, and any other value a
 * CardBoardInfo. callback(int) and onItemChildClick ignore the index.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.CarInfo;
import com.garsavel.merchantassistant.net.response.CardBoardInfo;
import com.garsavel.merchantassistant.net.response.DriverInfo;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.Callback;

public final class DeliverCarDetailListener implements BaseQuickAdapter.OnItemChildClickListener, CheckErrorMsgHelper.CheckErrorCallback, Callback {
    // Selects which activity callback callBack() forwards to.
    public final int caseIndex;
    public final DeliverCarDetailAty activity;

    public DeliverCarDetailListener(DeliverCarDetailAty deliverCarDetailAty, int i) {
        this.caseIndex = i;
        this.activity = deliverCarDetailAty;
    }

    @Override
    public void callBack(Object obj) {
        int i = this.caseIndex;
        Object obj2 = obj;
        switch (i) {
            // No case exists for 0 or 1, so those and any other unlisted index fall to the
            // CardBoardInfo branch. A CarInfo or DriverInfo passed with such an index throws
            // ClassCastException.
            case 2:
                CarInfo carInfo = (CarInfo) obj2;
                DeliverCarDetailAty.handleCarSelected(this.activity, carInfo);
                return;
            case 3:
                DriverInfo driverInfo = (DriverInfo) obj2;
                DeliverCarDetailAty.handleDriverSelected(this.activity, driverInfo);
                return;
            default:
                CardBoardInfo cardBoardInfo = (CardBoardInfo) obj2;
                DeliverCarDetailAty.handleCardBoardSelected(this.activity, cardBoardInfo);
                return;
        }
    }

    @Override
    public void callback(int i) {
        // The int from the error check is forwarded unchanged to handleCheckError.
        int position = i;
        DeliverCarDetailAty.handleCheckError(this.activity, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeliverCarDetailAty.handleItemChildClick(this.activity, baseQuickAdapter, view, i);
    }
}
