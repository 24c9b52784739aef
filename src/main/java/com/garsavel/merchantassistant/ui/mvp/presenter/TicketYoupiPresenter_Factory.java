/*
 * Builds a TicketYoupiPresenter from a contract model and view, each obtained through its own raw
 * javax.inject.Provider. newInstance is also available for construction without providers.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract;

public final class TicketYoupiPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider viewProvider;

    private TicketYoupiPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider viewProvider) {

        this.modelProvider = modelProvider;

        this.viewProvider = viewProvider;
    }

    public static TicketYoupiPresenter_Factory create(
            javax.inject.Provider modelProvider,
            javax.inject.Provider viewProvider) {
        return new TicketYoupiPresenter_Factory(modelProvider, viewProvider);
    }

    public static TicketYoupiPresenter newInstance(
            TicketYoupiContract.Model model,
            TicketYoupiContract.View view) {
        return new TicketYoupiPresenter(model, view);
    }

    @Override
    public TicketYoupiPresenter get() {
        // Queries both providers on every call, model before view, and returns a new presenter
        // each time. A provider whose value is not the expected contract type fails with
        // ClassCastException.
        return newInstance((TicketYoupiContract.Model) modelProvider.get(), (TicketYoupiContract.View) viewProvider.get());
    }
}
