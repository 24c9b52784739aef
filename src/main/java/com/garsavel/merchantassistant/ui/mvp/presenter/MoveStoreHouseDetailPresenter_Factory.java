/*
 * Provider that creates a new MoveStoreHouseDetailPresenter on every get() from a single model
 * provider, casting the raw provider value to MoveStoreHouseDetailModel. create and newInstance
 * are the static entry points for the wrapper and the constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseDetailModel;

import javax.inject.Provider;

public final class MoveStoreHouseDetailPresenter_Factory implements Provider<MoveStoreHouseDetailPresenter> {

    private final Provider modelProvider;

    private MoveStoreHouseDetailPresenter_Factory(Provider moveStoreHouseDetailModelProvider) {
        this.modelProvider = moveStoreHouseDetailModelProvider;
    }

    @Override
    public MoveStoreHouseDetailPresenter get() {
        return newInstance((MoveStoreHouseDetailModel) this.modelProvider.get());
    }

    public static MoveStoreHouseDetailPresenter_Factory create(Provider moveStoreHouseDetailModelProvider) {
        return new MoveStoreHouseDetailPresenter_Factory(moveStoreHouseDetailModelProvider);
    }

    public static MoveStoreHouseDetailPresenter newInstance(MoveStoreHouseDetailModel moveStoreHouseDetailModel) {
        return new MoveStoreHouseDetailPresenter(moveStoreHouseDetailModel);
    }
}
