/*
 * Builds ProcurementPlanPresenter instances for dependency injection from two raw providers, one
 * for the model and one for the view.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract;
import javax.inject.Provider;

public final class ProcurementPlanPresenter_Factory implements Provider {
    private final Provider modelProvider;
    private final Provider rootViewProvider;

    private ProcurementPlanPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ProcurementPlanPresenter get() {
        // Each call asks both providers again, casts their results to the contract types, and
        // returns a new presenter. A provider of the wrong type fails here with a
        // ClassCastException.
        return newInstance((ProcurementPlanContract.Model) modelProvider.get(),
                (ProcurementPlanContract.View) rootViewProvider.get());
    }

    public static ProcurementPlanPresenter_Factory create(Provider modelProvider, Provider rootViewProvider) {
        return new ProcurementPlanPresenter_Factory(modelProvider, rootViewProvider);
    }

    /**
     * Builds a presenter directly from ready-made model and view objects, without going through
     * providers.
     */
    public static ProcurementPlanPresenter newInstance(ProcurementPlanContract.Model model, ProcurementPlanContract.View rootView) {
        return new ProcurementPlanPresenter(model, rootView);
    }
}
