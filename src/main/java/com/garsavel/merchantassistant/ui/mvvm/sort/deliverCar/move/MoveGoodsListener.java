/*
 * Forwards two MoveGoodsByCardBoardAty events, adapter item clicks and scan results, to the
 * activity's static handleItemClick and handleScanResult. The only state it keeps is the activity,
 * so each callback always reaches the same handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class MoveGoodsListener implements BaseQuickAdapter.OnItemClickListener, ScanUtils.OnScanResultListener {
    public final MoveGoodsByCardBoardAty activity;

    public MoveGoodsListener(MoveGoodsByCardBoardAty moveGoodsByCardBoardAty) {
        this.activity = moveGoodsByCardBoardAty;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MoveGoodsByCardBoardAty.handleItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public void result(String str) {
        MoveGoodsByCardBoardAty.handleScanResult(this.activity, str);
    }
}
