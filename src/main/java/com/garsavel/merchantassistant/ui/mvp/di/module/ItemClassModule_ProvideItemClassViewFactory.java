/*
 * Supplies ItemClassContract.View: each get takes a Context from contextProvider, the module casts
 * it to the view interface, and Preconditions.checkNotNull turns a null into NullPointerException.
 * The static provideItemClassView performs the same cast and check for a caller that already has
 * the module and a Context.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemClassModule_ProvideItemClassViewFactory implements Provider {
    private final ItemClassModule module;
    /**
     * Read on every get; nothing obtained from it is stored.
     */
    private final Provider contextProvider;

    private ItemClassModule_ProvideItemClassViewFactory(ItemClassModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ItemClassModule_ProvideItemClassViewFactory create(ItemClassModule module,
            Provider contextProvider) {
        return new ItemClassModule_ProvideItemClassViewFactory(module, contextProvider);
    }

    public static ItemClassContract.View provideItemClassView(ItemClassModule instance,
            Context context) {
        ItemClassContract.View view = instance.provideItemClassView(context);
        Preconditions.checkNotNull(view);
        return view;
    }

    @Override
    public ItemClassContract.View get() {
        return provideItemClassView(module, (Context) contextProvider.get());
    }
}
