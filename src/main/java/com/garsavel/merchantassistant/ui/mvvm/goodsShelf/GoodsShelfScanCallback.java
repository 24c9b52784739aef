/*
 * Carries a scanned code into the scan result handlers. Kind 0 passes a String to the not-found
 * handler; every other kind passes a BaseData1 search result. The activity and scanCode are
 * captured once at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class GoodsShelfScanCallback implements Function1 {
    public final int kind;
    public final GoodsShelfManagerActivity activity;
    public final String scanCode;

    public GoodsShelfScanCallback(GoodsShelfManagerActivity activity, String scanCode, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.scanCode = scanCode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GoodsShelfManagerActivity$initScanView$1.onItemNotFound(this.activity, this.scanCode, (String) obj);
            default:
                return GoodsShelfManagerActivity$initScanView$1.onSearchResult(this.activity, this.scanCode, (BaseData1) obj);
        }
    }
}
