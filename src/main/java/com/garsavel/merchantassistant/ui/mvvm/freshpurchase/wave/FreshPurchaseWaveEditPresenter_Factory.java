/*
 * Builds a FreshPurchaseWaveEditPresenter from a view provider and a model provider. Every get
 * call asks both providers again and constructs a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import javax.inject.Provider;

public final class FreshPurchaseWaveEditPresenter_Factory implements Provider {
    private final Provider viewProvider;
    private final Provider modelProvider;

    private FreshPurchaseWaveEditPresenter_Factory(Provider viewProvider, Provider modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static FreshPurchaseWaveEditPresenter_Factory create(Provider viewProvider, Provider modelProvider) {
        return new FreshPurchaseWaveEditPresenter_Factory(viewProvider, modelProvider);
    }

    /**
     * This static form lets a caller that already holds the view and model build the presenter
     * without going through providers.
     */
    public static FreshPurchaseWaveEditPresenter newInstance(FreshPurchaseWaveEditActivity view, FreshPurchaseWaveModel model) {
        return new FreshPurchaseWaveEditPresenter(view, model);
    }

    @Override
    public FreshPurchaseWaveEditPresenter get() {
        // The view is fetched before the model because Java evaluates arguments left to right.
        // Both casts assume each provider yields the stated type.
        return newInstance((FreshPurchaseWaveEditActivity) viewProvider.get(), (FreshPurchaseWaveModel) modelProvider.get());
    }
}
