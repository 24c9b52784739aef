/*
 * Builds DeliveryOutDetailPresenter objects from one model provider; get() resolves the model and
 * passes it to newInstance, which can also be called directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel;

import javax.inject.Provider;

public final class DeliveryOutDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private DeliveryOutDetailPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOutDetailPresenter get() {
    // Each call asks the provider again and returns a new presenter; a value of another type
    // throws ClassCastException.
    return newInstance((DeliveryOutDetailModel) modelProvider.get());
  }

  public static DeliveryOutDetailPresenter_Factory create(
      Provider modelProvider) {
    return new DeliveryOutDetailPresenter_Factory(modelProvider);
  }

  public static DeliveryOutDetailPresenter newInstance(DeliveryOutDetailModel model) {
    return new DeliveryOutDetailPresenter(model);
  }
}
