/*
 * Builds a TakeAwayPresenter from two raw javax.inject.Provider objects. newInstance is also
 * available when a Context and a model are already in hand.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract;

public final class TakeAwayPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider viewProvider;

    private final javax.inject.Provider modelProvider;

    private TakeAwayPresenter_Factory(
            javax.inject.Provider viewProvider,
            javax.inject.Provider modelProvider) {

        this.viewProvider = viewProvider;

        this.modelProvider = modelProvider;
    }

    public static TakeAwayPresenter_Factory create(
            javax.inject.Provider viewProvider,
            javax.inject.Provider modelProvider) {
        return new TakeAwayPresenter_Factory(viewProvider, modelProvider);
    }

    public static TakeAwayPresenter newInstance(
            Context context,
            TakeAwayContract.Model model) {
        return new TakeAwayPresenter(context, model);
    }

    @Override
    public TakeAwayPresenter get() {
        // The value from viewProvider is cast to Context, not to a view contract, and becomes the
        // presenter's first argument. modelProvider must supply a TakeAwayContract.Model. Either
        // mismatch throws ClassCastException, and each call creates a new presenter.
        return newInstance((Context) viewProvider.get(), (TakeAwayContract.Model) modelProvider.get());
    }
}
