/*
 * Builds DeliveryOriginalOrderPresenter objects from one model provider: create() stores the
 * provider, get() resolves it and calls newInstance, and newInstance builds a presenter from a
 * model already in hand.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel;

import javax.inject.Provider;

public final class DeliveryOriginalOrderPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private DeliveryOriginalOrderPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOriginalOrderPresenter get() {
    // Each call returns a new presenter; a provider value of another type throws
    // ClassCastException.
    return newInstance((DeliveryOriginalOrderModel) modelProvider.get());
  }

  public static DeliveryOriginalOrderPresenter_Factory create(
      Provider modelProvider) {
    return new DeliveryOriginalOrderPresenter_Factory(modelProvider);
  }

  public static DeliveryOriginalOrderPresenter newInstance(DeliveryOriginalOrderModel model) {
    return new DeliveryOriginalOrderPresenter(model);
  }
}
