/*
 * Provider for RolePermissionsViewModel that combines a Context from one provider with a
 * RolePermissionsModel from another.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import android.content.Context;

import javax.inject.Provider;

public final class RolePermissionsViewModel_Factory implements Provider {
    private final Provider viewProvider;

    private final Provider modelProvider;

    private RolePermissionsViewModel_Factory(Provider viewProvider,
                                             Provider modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public RolePermissionsViewModel get() {
        // Both providers are queried on every call, so each get builds a new ViewModel with a
        // fresh model, assuming the model provider does not cache. The view provider must yield a
        // Context or the cast fails.
        return newInstance((Context) viewProvider.get(), (RolePermissionsModel) modelProvider.get());
    }

    public static RolePermissionsViewModel_Factory create(Provider viewProvider,
                                                          Provider modelProvider) {
        // Returns a new factory on each call; the providers are stored, and nothing is read from
        // them until get runs.
        return new RolePermissionsViewModel_Factory(viewProvider, modelProvider);
    }

    public static RolePermissionsViewModel newInstance(Context view, RolePermissionsModel model) {
        return new RolePermissionsViewModel(view, model);
    }
}
