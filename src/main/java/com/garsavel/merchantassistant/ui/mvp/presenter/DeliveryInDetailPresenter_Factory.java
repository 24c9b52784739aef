/*
 * Builds DeliveryInDetailPresenter objects from one model provider; get() fetches a model and
 * passes it to newInstance, which callers may also use directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryInDetailModel;

import javax.inject.Provider;

public final class DeliveryInDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private DeliveryInDetailPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryInDetailPresenter get() {
    // Each call asks the provider again and returns a new presenter; a value that is not a
    // DeliveryInDetailModel throws ClassCastException.
    return newInstance((DeliveryInDetailModel) modelProvider.get());
  }

  public static DeliveryInDetailPresenter_Factory create(
      Provider modelProvider) {
    return new DeliveryInDetailPresenter_Factory(modelProvider);
  }

  public static DeliveryInDetailPresenter newInstance(DeliveryInDetailModel model) {
    return new DeliveryInDetailPresenter(model);
  }
}
