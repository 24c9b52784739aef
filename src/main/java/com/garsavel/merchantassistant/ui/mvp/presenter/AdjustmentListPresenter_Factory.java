/*
 * Builds AdjustmentListPresenter for Dagger: each get() pulls an AdjustmentListModel from the held
 * provider and passes it to newInstance, which constructs a new presenter. The constructor is
 * private, so create() is the only way to obtain the factory.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel;

import javax.inject.Provider;

public final class AdjustmentListPresenter_Factory implements Provider<AdjustmentListPresenter> {
  private final Provider<AdjustmentListModel> modelProvider;

  private AdjustmentListPresenter_Factory(Provider<AdjustmentListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AdjustmentListPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static AdjustmentListPresenter_Factory create(
      Provider<AdjustmentListModel> modelProvider) {
    return new AdjustmentListPresenter_Factory(modelProvider);
  }

  public static AdjustmentListPresenter newInstance(AdjustmentListModel model) {
    return new AdjustmentListPresenter(model);
  }
}
