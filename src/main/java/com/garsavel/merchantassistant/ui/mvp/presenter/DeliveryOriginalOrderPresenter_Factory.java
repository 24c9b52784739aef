package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel;

import app.inject.Provider2;

public final class DeliveryOriginalOrderPresenter_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private DeliveryOriginalOrderPresenter_Factory(Provider2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOriginalOrderPresenter get() {
    // Resolves the model on every call, so each get() builds a new instance.
    return newInstance((DeliveryOriginalOrderModel) modelProvider.get());
  }

  public static DeliveryOriginalOrderPresenter_Factory create(
      Provider2 modelProvider) {
    // Only stores the provider; nothing is resolved until get().
    return new DeliveryOriginalOrderPresenter_Factory(modelProvider);
  }

  public static DeliveryOriginalOrderPresenter newInstance(DeliveryOriginalOrderModel model) {
    return new DeliveryOriginalOrderPresenter(model);
  }
}
