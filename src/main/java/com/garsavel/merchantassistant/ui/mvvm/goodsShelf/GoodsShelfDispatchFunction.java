/*
 * Packs several GoodsShelfManagerActivity handlers into one Function1 type. The kind fixed at
 * construction picks which static handler receives the activity and the cast argument. That
 * handler's return value becomes the result of invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GoodsLocation;

import kotlin.jvm.functions.Function1;

public final class GoodsShelfDispatchFunction implements Function1 {
    // Selects which activity handler invoke() forwards to.
    public final int kind;
    public final GoodsShelfManagerActivity activity;

    public GoodsShelfDispatchFunction(GoodsShelfManagerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its handler takes, so a caller must pair the kind with
        // the matching argument type. For example, kind 3 expects a TextView and kind 4 a
        // BranchInfo; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return GoodsShelfManagerActivity.setShelfData(this.activity, (BaseData1) obj);
            case 1:
                return GoodsShelfManagerActivity.onGoodsClick(this.activity, (ConstraintLayout) obj);
            case 2:
                return GoodsShelfManagerActivity.onBranchClick(this.activity, (ConstraintLayout) obj);
            case 3:
                return GoodsShelfManagerActivity.onAddClick(this.activity, (TextView) obj);
            case 4:
                return GoodsShelfManagerActivity.onBranchSelected(this.activity, (BranchInfo) obj);
            case 5:
                return GoodsShelfManagerActivity.onLocationSelected(this.activity, (GoodsLocation) obj);
            // Every kind outside 0 to 5, negative values included, lands here and expects a
            // DetailBean.
            default:
                return GoodsShelfManagerActivity$initScanView$1.onDetailFound(this.activity, (DetailBean) obj);
        }
    }
}
