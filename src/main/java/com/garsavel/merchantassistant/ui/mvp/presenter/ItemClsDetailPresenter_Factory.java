/*
 * Produces ItemClsDetailPresenter objects from providers of the detail contract's model and view.
 * The factory keeps only the providers it was created with. Each get call retrieves a model and a
 * view and passes them to the constructor, while newInstance constructs from objects already in
 * hand.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;
import javax.inject.Provider;

public final class ItemClsDetailPresenter_Factory implements Provider<ItemClsDetailPresenter> {
    private final Provider<ItemClsDetailContract.Model> modelProvider;

    private final Provider<ItemClsDetailContract.View> rootViewProvider;

    private ItemClsDetailPresenter_Factory(Provider<ItemClsDetailContract.Model> modelProvider,
                                           Provider<ItemClsDetailContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ItemClsDetailPresenter get() {
        // A new presenter is made on every call, and the model is requested before the view.
        return newInstance(modelProvider.get(), rootViewProvider.get());
    }

    public static ItemClsDetailPresenter_Factory create(
            Provider<ItemClsDetailContract.Model> modelProvider,
            Provider<ItemClsDetailContract.View> rootViewProvider) {
        return new ItemClsDetailPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static ItemClsDetailPresenter newInstance(ItemClsDetailContract.Model model,
                                                     ItemClsDetailContract.View rootView) {
        return new ItemClsDetailPresenter(model, rootView);
    }
}
