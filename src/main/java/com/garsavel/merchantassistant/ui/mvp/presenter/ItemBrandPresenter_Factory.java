/*
 * Builds ItemBrandPresenter objects from a provider of ItemBrandModel. The presenter takes only a
 * model, with no view argument, unlike the contract-based presenters here. Each get call asks the
 * provider for a model and constructs a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel;
import javax.inject.Provider;

public final class ItemBrandPresenter_Factory implements Provider<ItemBrandPresenter> {
    private final Provider<ItemBrandModel> mModelProvider;

    private ItemBrandPresenter_Factory(Provider<ItemBrandModel> mModelProvider) {
        this.mModelProvider = mModelProvider;
    }

    @Override
    public ItemBrandPresenter get() {
        return newInstance(mModelProvider.get());
    }

    public static ItemBrandPresenter_Factory create(Provider<ItemBrandModel> mModelProvider) {
        return new ItemBrandPresenter_Factory(mModelProvider);
    }

    public static ItemBrandPresenter newInstance(ItemBrandModel mModel) {
        return new ItemBrandPresenter(mModel);
    }
}
