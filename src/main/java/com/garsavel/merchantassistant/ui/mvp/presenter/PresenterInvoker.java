/*
 * Kotlin one-argument function that keeps a BaseViewModel and a case number. On invoke it
 * downcasts both the view model and the argument to the pair that one of four static handlers
 * expects, and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.ui.dialog.UploadLogDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;
import handles.CancelHandle;

/**
 * 按 caseIndex 分发到对应 Presenter 的静态回调
 */
public final class PresenterInvoker implements Function1 {
    public final BaseViewModel viewModel;
    public final int caseIndex;

    public PresenterInvoker(BaseViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object t) {
        // The pairings are: 0 is BasicSettingPresenter with UploadLogDialog, 1 is
        // ItemBrandPresenter with List, 2 is SettingViewModel with Integer, and every other index
        // is ShopCartPresenter with CancelHandle.
        switch (caseIndex) {
            case 0:
                return BasicSettingPresenter.onUploadLogDialog((BasicSettingPresenter) viewModel, (UploadLogDialog) t);
            case 1:
                return ItemBrandPresenter.onBrandList((ItemBrandPresenter) viewModel, (List) t);
            case 2:
                return SettingViewModel.onIntValue((SettingViewModel) viewModel, (Integer) t);
            default:
                return ShopCartPresenter.acceptHandle((ShopCartPresenter) viewModel, (CancelHandle) t);
        }
    }
}
