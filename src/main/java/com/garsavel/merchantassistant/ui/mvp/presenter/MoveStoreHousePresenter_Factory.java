package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel;

import lg.d_2;

/**
 * Every get() builds a fresh presenter, and nothing is cached between calls.
 */
public final class MoveStoreHousePresenter_Factory implements d_2 {
  private final d_2 modelProvider;

  private MoveStoreHousePresenter_Factory(d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MoveStoreHousePresenter get() {
    // The cast throws ClassCastException if modelProvider yields anything other than a
    // MoveStoreHouseModel.
    return newInstance((MoveStoreHouseModel) modelProvider.get());
  }

  public static MoveStoreHousePresenter_Factory create(d_2 modelProvider) {
    return new MoveStoreHousePresenter_Factory(modelProvider);
  }

  public static MoveStoreHousePresenter newInstance(MoveStoreHouseModel model) {
    return new MoveStoreHousePresenter(model);
  }
}
