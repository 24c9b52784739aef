package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel;
import inject.Provider2;

/**
 * Needs only a model provider; no view is supplied to this presenter.
 */
public final class ItemBrandPresenter_Factory implements Provider2<ItemBrandPresenter> {
    private final Provider2<ItemBrandModel> mModelProvider;

    private ItemBrandPresenter_Factory(Provider2<ItemBrandModel> mModelProvider) {
        this.mModelProvider = mModelProvider;
    }

    @Override
    public ItemBrandPresenter get() {
        // Each call builds a new presenter from a fresh model.
        return newInstance(mModelProvider.get());
    }

    public static ItemBrandPresenter_Factory create(Provider2<ItemBrandModel> mModelProvider) {
        return new ItemBrandPresenter_Factory(mModelProvider);
    }

    public static ItemBrandPresenter newInstance(ItemBrandModel mModel) {
        return new ItemBrandPresenter(mModel);
    }
}
