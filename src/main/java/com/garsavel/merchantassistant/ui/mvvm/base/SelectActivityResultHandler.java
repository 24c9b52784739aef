package com.garsavel.merchantassistant.ui.mvvm.base;

import android.content.Intent;

import com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardAty;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

import kotlin.jvm.functions.Function2;

// 匿名回调：按序号分发页面返回结果（双参数回调）
public final class SelectActivityResultHandler
        implements ActivityResultCallback {
    public final Function2 resultCallback;

    public SelectActivityResultHandler(Function2 callback, int index) {
        this.caseIndex = index;
        this.resultCallback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Index 0 forwards to the multiple-with-names handler, and any other index goes to the
        // sowing-by-board handler. All three result arguments pass through unchecked.
        if (caseIndex != 0) {
            SowingGoodsByBoardAty.Companion.dispatchActivityResult(resultCallback, requestCode,
                    resultCode, data);
        } else {
            BaseSelectActivity.Companion.forwardMultipleWithNamesResult(resultCallback, requestCode,
                    resultCode, data);
        }
    }

    public final int caseIndex;
}
