/*
 * Builds MoveStoreHousePresenter objects for injection: create wraps a provider of the model, and
 * each get call asks that provider for a value, casts it to MoveStoreHouseModel and passes it to
 * newInstance, which runs the presenter constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel;

import javax.inject.Provider;

public final class MoveStoreHousePresenter_Factory implements Provider {
  private final Provider modelProvider;

  private MoveStoreHousePresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MoveStoreHousePresenter get() {
    return newInstance((MoveStoreHouseModel) modelProvider.get());
  }

  public static MoveStoreHousePresenter_Factory create(Provider modelProvider) {
    return new MoveStoreHousePresenter_Factory(modelProvider);
  }

  public static MoveStoreHousePresenter newInstance(MoveStoreHouseModel model) {
    return new MoveStoreHousePresenter(model);
  }
}
