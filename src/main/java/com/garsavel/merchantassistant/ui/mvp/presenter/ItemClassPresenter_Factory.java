/*
 * Makes ItemClassPresenter objects from providers of the item class contract's model and view.
 * Each get call pulls one model and one view and constructs a fresh presenter. create merely
 * captures the two providers, and newInstance builds a presenter from objects the caller supplies.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;
import javax.inject.Provider;

public final class ItemClassPresenter_Factory implements Provider<ItemClassPresenter> {
    private final Provider<ItemClassContract.Model> modelProvider;

    private final Provider<ItemClassContract.View> rootViewProvider;

    private ItemClassPresenter_Factory(Provider<ItemClassContract.Model> modelProvider,
                                       Provider<ItemClassContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ItemClassPresenter get() {
        // No presenter is cached, so two get calls yield two presenters, each with its own
        // itemBeans and search buffer.
        return newInstance(modelProvider.get(), rootViewProvider.get());
    }

    public static ItemClassPresenter_Factory create(Provider<ItemClassContract.Model> modelProvider,
                                                    Provider<ItemClassContract.View> rootViewProvider) {
        return new ItemClassPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static ItemClassPresenter newInstance(ItemClassContract.Model model,
                                                 ItemClassContract.View rootView) {
        return new ItemClassPresenter(model, rootView);
    }
}
