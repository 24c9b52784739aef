/*
 * Routes two view-model callbacks through one Kotlin Function1 class. The index decides both the
 * handler and the concrete view-model type the stored BaseViewModel is cast to.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import com.garsavel.merchantassistant.base.BaseViewModel;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class GenerateDeliveryOutViewModelCallback implements Function1 {
    public final int index;
    public final BaseViewModel viewModel;

    /**
     * The view model must be a GenerateDeliveryOutDetailViewModel when index is 0 and a
     * GenerateDeliveryOutViewModel otherwise. invoke casts it unchecked, so a mismatch throws
     * ClassCastException.
     */
    public GenerateDeliveryOutViewModelCallback(BaseViewModel baseViewModel, int i2) {
        this.index = i2;
        this.viewModel = baseViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return GenerateDeliveryOutDetailViewModel.onDetailListResult((GenerateDeliveryOutDetailViewModel) this.viewModel, (List) obj);
            default:
                return GenerateDeliveryOutViewModel.onRequestFailed((GenerateDeliveryOutViewModel) this.viewModel, (Throwable) obj);
        }
    }
}
