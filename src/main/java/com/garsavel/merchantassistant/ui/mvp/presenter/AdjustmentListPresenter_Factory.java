package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel;

import inject.InstanceProvider;

/**
 * Builds a new AdjustmentListPresenter per get() call, from whatever model the provider supplies.
 */
public final class AdjustmentListPresenter_Factory implements InstanceProvider<AdjustmentListPresenter> {
  private final InstanceProvider<AdjustmentListModel> modelProvider;

  private AdjustmentListPresenter_Factory(InstanceProvider<AdjustmentListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AdjustmentListPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static AdjustmentListPresenter_Factory create(
      InstanceProvider<AdjustmentListModel> modelProvider) {
    return new AdjustmentListPresenter_Factory(modelProvider);
  }

  /**
   * Static construction path, so callers can build the presenter without a provider.
   */
  public static AdjustmentListPresenter newInstance(AdjustmentListModel model) {
    return new AdjustmentListPresenter(model);
  }
}
