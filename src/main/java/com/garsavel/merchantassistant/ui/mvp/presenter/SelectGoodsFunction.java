/*
 * RxJava Function that converts a List through one of two static SelectGoodsPresenter mappers and
 * returns whatever that mapper returns.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * 按 caseIndex 调用 SelectGoodsPresenter 的列表转换
 */
public final class SelectGoodsFunction implements Function {
    public final SelectGoodsPresenter presenter;
    public final int caseIndex;

    public SelectGoodsFunction(SelectGoodsPresenter presenter, int caseIndex) {
        this.presenter = presenter;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object t) {
        // 0 selects mapNormalInfo and any other index selects mapShoppeInfo.
        switch (caseIndex) {
            case 0:
                return SelectGoodsPresenter.mapNormalInfo(presenter, (List) t);
            default:
                return SelectGoodsPresenter.mapShoppeInfo(presenter, (List) t);
        }
    }
}
