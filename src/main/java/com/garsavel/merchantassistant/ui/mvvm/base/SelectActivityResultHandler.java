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
        // Every index goes to the sowing-by-board handler (the multiple-with-names result of
        // BaseSelectActivity is handled in its own lambda). All three result arguments pass
        // through unchecked.
        SowingGoodsByBoardAty.Companion.dispatchActivityResult(resultCallback, requestCode,
                resultCode, data);
    }

    public final int caseIndex;
}
