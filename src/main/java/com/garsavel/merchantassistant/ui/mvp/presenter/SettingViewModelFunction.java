/*
 * Kotlin one-argument function holding a SettingViewModel and a boolean, both fixed at
 * construction. It forwards them, with the uncast argument, to one of two static print-box-code
 * callbacks.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import kotlin.jvm.functions.Function1;

/**
 * 携带一个标志,按 caseIndex 调用 SettingViewModel 的静态回调
 */
public final class SettingViewModelFunction implements Function1 {
    public final int caseIndex;
    public final SettingViewModel viewModel;
    public final boolean resKey;

    public SettingViewModelFunction(SettingViewModel viewModel, boolean resKey, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.resKey = resKey;
    }

    @Override
    public final Object invoke(Object data) {
        // 0 goes to updateWholePrintBoxCodeCallback and anything else to
        // updatePrintBoxCodeCallback. The data is passed on as Object with no cast.
        switch (caseIndex) {
            case 0:
                return SettingViewModel.updateWholePrintBoxCodeCallback(viewModel, resKey, data);
            default:
                return SettingViewModel.updatePrintBoxCodeCallback(viewModel, resKey, data);
        }
    }
}
