/*
 * Routes an activity result to one of eight companion handlers, picked by the caseIndex fixed at
 * construction, so one ActivityResultCallback type can serve several select screens. The caller's
 * Function1 is handed on unchanged with the request code, result code and Intent, and the chosen
 * handler decides how to read the result and when to call back. Nothing is checked here, and the
 * index alone decides the route.
 */
package com.garsavel.merchantassistant.ui.mvvm.base;

import android.content.Intent;

import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SelectDeliveryOrderActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAty;
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

// 匿名回调：按序号分发页面返回结果
public final class SelectActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Passed to the chosen handler as its first argument; this class never invokes it itself.
     */
    public final Function1 resultCallback;

    public SelectActivityResultDispatcher(Function1 callback, int index) {
        this.caseIndex = index;
        this.resultCallback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (caseIndex) {
            case 0:
                BaseSelectActivity.Companion.forwardSingleResult(resultCallback, requestCode,
                        resultCode, data);
                return;
            case 1:
                LocationSelectActivity.Companion.handleActivityResult(resultCallback, requestCode,
                        resultCode, data);
                return;
            case 2:
                PromotionGoodsSelectActivity.Companion.handleGoodsResult(resultCallback,
                        requestCode, resultCode, data);
                return;
            case 3:
                SelectDeliveryOrderActivity.Companion.onSheetNoActivityResult(resultCallback,
                        requestCode, resultCode, data);
                return;
            case 4:
                MoveGoodsByCardBoardAty.Companion.onStartAtyResult(resultCallback, requestCode,
                        resultCode, data);
                return;
            case 5:
                SowingGoodsAty.Companion.handleActivityResult(resultCallback, requestCode,
                        resultCode, data);
                return;
            case 6:
                ShelvesOutAssembleItemActivity.Companion.onActivityResult(resultCallback,
                        requestCode, resultCode, data);
                return;
            // Any index outside 0 to 6, negative ones included, lands here, so index 7 and index
            // 99 both reach the ShelvesOutGoodsAty handler.
            default:
                ShelvesOutGoodsAty.Companion.handleActivityResult(resultCallback, requestCode,
                        resultCode, data);
                return;
        }
    }

    /**
     * Final and set once in the constructor, so a dispatcher's route never changes after it is
     * built.
     */
    public final int caseIndex;
}
