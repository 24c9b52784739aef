/*
 * Supplies ItemClassContract.Model by fetching an ItemClassModel from modelProvider and passing it
 * through ItemClassModule unchanged. A null result is rejected with NullPointerException. create
 * fixes the module and provider, and get re-runs the fetch on every call, so whether instances are
 * shared is decided by modelProvider.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClassModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemClassModule_ProvideItemClassModelFactory implements Provider {
    private final ItemClassModule module;
    private final Provider modelProvider;

    private ItemClassModule_ProvideItemClassModelFactory(ItemClassModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ItemClassModule_ProvideItemClassModelFactory create(ItemClassModule module,
            Provider modelProvider) {
        return new ItemClassModule_ProvideItemClassModelFactory(module, modelProvider);
    }

    public static ItemClassContract.Model provideItemClassModel(ItemClassModule instance,
            ItemClassModel model) {
        ItemClassContract.Model provided = instance.provideItemClassModel(model);
        Preconditions.checkNotNull(provided);
        return provided;
    }

    @Override
    public ItemClassContract.Model get() {
        // The raw provider returns Object, so a value that is not an ItemClassModel fails this
        // cast with ClassCastException.
        return provideItemClassModel(module, (ItemClassModel) modelProvider.get());
    }
}
