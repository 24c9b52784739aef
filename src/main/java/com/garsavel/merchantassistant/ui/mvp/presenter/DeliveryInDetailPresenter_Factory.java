package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryInDetailModel;

import app.inject.Provider2;

public final class DeliveryInDetailPresenter_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private DeliveryInDetailPresenter_Factory(Provider2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryInDetailPresenter get() {
    // Resolves the model on every call, so each get() builds a new presenter.
    return newInstance((DeliveryInDetailModel) modelProvider.get());
  }

  public static DeliveryInDetailPresenter_Factory create(
      Provider2 modelProvider) {
    // Only stores the provider; nothing is resolved until get().
    return new DeliveryInDetailPresenter_Factory(modelProvider);
  }

  public static DeliveryInDetailPresenter newInstance(DeliveryInDetailModel model) {
    return new DeliveryInDetailPresenter(model);
  }
}
