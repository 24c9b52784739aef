/*
 * Builds DeliveryReturnDetailPresenter objects from one model provider: create() stores it, get()
 * resolves it and calls newInstance, and newInstance builds a presenter from a model already at
 * hand.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnDetailModel;

import javax.inject.Provider;

public final class DeliveryReturnDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private DeliveryReturnDetailPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryReturnDetailPresenter get() {
    // Each call returns a new presenter; a provider value of another type throws
    // ClassCastException.
    return newInstance((DeliveryReturnDetailModel) modelProvider.get());
  }

  public static DeliveryReturnDetailPresenter_Factory create(
      Provider modelProvider) {
    return new DeliveryReturnDetailPresenter_Factory(modelProvider);
  }

  public static DeliveryReturnDetailPresenter newInstance(DeliveryReturnDetailModel model) {
    return new DeliveryReturnDetailPresenter(model);
  }
}
