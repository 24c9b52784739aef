/*
 * Builds DeliveryOutPresenter objects from one model provider; get() resolves the model on every
 * call and passes it to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel;

import javax.inject.Provider;

public final class DeliveryOutPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private DeliveryOutPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOutPresenter get() {
    // A provider value that is not a DeliveryOutModel throws ClassCastException here.
    return newInstance((DeliveryOutModel) modelProvider.get());
  }

  public static DeliveryOutPresenter_Factory create(Provider modelProvider) {
    return new DeliveryOutPresenter_Factory(modelProvider);
  }

  public static DeliveryOutPresenter newInstance(DeliveryOutModel model) {
    return new DeliveryOutPresenter(model);
  }
}
