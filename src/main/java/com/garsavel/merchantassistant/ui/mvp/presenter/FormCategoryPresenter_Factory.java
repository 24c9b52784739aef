/*
 * Builds FormCategoryPresenter for dependency injection from three providers, one for each
 * constructor argument. Every get() call asks each provider for an instance and always constructs
 * a new presenter, so whether models are shared is decided by the providers, not here.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.FormCategoryModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;
import javax.inject.Provider;

public final class FormCategoryPresenter_Factory implements Provider<FormCategoryPresenter> {
    private final Provider<FormCategoryModel> modelProvider;

    private final Provider<FreshPurchaseModel> freshPurchaseModelProvider;

    private final Provider<FreshPurchaseWaveModel> freshWaveModelProvider;

    private FormCategoryPresenter_Factory(Provider<FormCategoryModel> modelProvider,
            Provider<FreshPurchaseModel> freshPurchaseModelProvider,
            Provider<FreshPurchaseWaveModel> freshWaveModelProvider) {
        this.modelProvider = modelProvider;
        this.freshPurchaseModelProvider = freshPurchaseModelProvider;
        this.freshWaveModelProvider = freshWaveModelProvider;
    }

    @Override
    public FormCategoryPresenter get() {
        // The providers are called in constructor order: form model, fresh purchase model, then
        // wave model.
        return newInstance(modelProvider.get(), freshPurchaseModelProvider.get(), freshWaveModelProvider.get());
    }

    public static FormCategoryPresenter_Factory create(Provider<FormCategoryModel> modelProvider,
            Provider<FreshPurchaseModel> freshPurchaseModelProvider,
            Provider<FreshPurchaseWaveModel> freshWaveModelProvider) {
        return new FormCategoryPresenter_Factory(modelProvider, freshPurchaseModelProvider, freshWaveModelProvider);
    }

    /**
     * Builds without providers, for callers that already hold all three models; nothing is checked
     * for null here.
     */
    public static FormCategoryPresenter newInstance(FormCategoryModel model,
            FreshPurchaseModel freshPurchaseModel, FreshPurchaseWaveModel freshWaveModel) {
        return new FormCategoryPresenter(model, freshPurchaseModel, freshWaveModel);
    }
}
