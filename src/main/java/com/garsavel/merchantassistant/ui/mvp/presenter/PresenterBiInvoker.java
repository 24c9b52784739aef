/*
 * Kotlin two-argument function holding a BaseViewModel that is downcast to BasicSettingPresenter
 * or MainPresenter by caseIndex. Both arguments are cast to the types the chosen static method
 * takes.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.ui.dialog.UploadLogDialog;

import kotlin.jvm.functions.Function2;

/**
 * 按 caseIndex 分发到对应 Presenter 的两参数静态回调
 */
public final class PresenterBiInvoker implements Function2 {
    public final BaseViewModel viewModel;
    public final int caseIndex;

    public PresenterBiInvoker(BaseViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Index 0 expects a String and an UploadLogDialog. Any other index expects a Boolean and a
        // String, and needs the view model to be a MainPresenter at runtime.
        switch (caseIndex) {
            case 0:
                return BasicSettingPresenter.onUploadLogText((BasicSettingPresenter) viewModel, (String) obj1, (UploadLogDialog) obj2);
            default:
                return MainPresenter.dispatchShowBackupPromptDialog((MainPresenter) viewModel, (Boolean) obj1, (String) obj2);
        }
    }
}
