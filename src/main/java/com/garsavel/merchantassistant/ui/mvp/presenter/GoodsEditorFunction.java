/*
 * Kotlin one-argument function bound to a GoodsEditorPresenter that forwards its argument to a
 * success or a failure bridge method, chosen by caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import kotlin.jvm.functions.Function1;

/**
 * 按 caseIndex 调用 GoodsEditorPresenter 的静态回调
 */
public final class GoodsEditorFunction implements Function1 {
    public final GoodsEditorPresenter presenter;
    public final int caseIndex;

    public GoodsEditorFunction(GoodsEditorPresenter presenter, int caseIndex) {
        this.presenter = presenter;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object str) {
        // Index 0 expects a StringBuffer and takes the success bridge, and any other index expects
        // a String and takes the failure bridge, so the argument type must match the index fixed
        // at construction.
        switch (caseIndex) {
            case 0:
                return GoodsEditorPresenter.searchItemSuccessBridge(presenter, (StringBuffer) str);
            default:
                return GoodsEditorPresenter.searchItemFailBridge(presenter, (String) str);
        }
    }
}
