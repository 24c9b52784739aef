/*
 * Builds BaseOrderDetailPresenter instances from a model and a root view taken from two injected
 * providers. create stores the providers, and get asks each one for a value on every call.
 * newInstance lets callers build a presenter directly, without providers. get casts the raw
 * provider results to M and V, which the compiler cannot fully check.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BaseOrderDetailContract;

public final class BaseOrderDetailPresenter_Factory<M extends BaseOrderDetailContract.Model, V extends BaseOrderDetailContract.OriginalView> implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider rootViewProvider;

    private BaseOrderDetailPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static <M extends BaseOrderDetailContract.Model, V extends BaseOrderDetailContract.OriginalView> BaseOrderDetailPresenter_Factory<M, V> create(
            javax.inject.Provider modelProvider, javax.inject.Provider rootViewProvider) {
        return new BaseOrderDetailPresenter_Factory<>(
                modelProvider, rootViewProvider);
    }

    public static <M extends BaseOrderDetailContract.Model, V extends BaseOrderDetailContract.OriginalView> BaseOrderDetailPresenter<M, V> newInstance(M model, V rootView) {
        return new BaseOrderDetailPresenter<>(model, rootView);
    }

    @Override
    public BaseOrderDetailPresenter<M, V> get() {
        // Both providers are asked again on every call, so each get builds a separate presenter.
        return newInstance((M) modelProvider.get(), (V) rootViewProvider.get());
    }
}
