/*
 * Builds DeliveryAreaEditPresenter objects from two untyped providers, one for the view and one
 * for the model. create() wraps the providers, get() resolves both and hands them to newInstance,
 * and newInstance alone builds a presenter from objects already at hand.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity;

import javax.inject.Provider;

public final class DeliveryAreaEditPresenter_Factory implements Provider {
  private final Provider viewProvider;

  private final Provider modelProvider;

  private DeliveryAreaEditPresenter_Factory(Provider viewProvider,
      Provider modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryAreaEditPresenter get() {
    // The casts are not checked at compile time, so a provider yielding another type fails here
    // with ClassCastException; each call builds a new presenter.
    return newInstance((DeliveryAreaEditActivity) viewProvider.get(), (DeliveryAreaModel) modelProvider.get());
  }

  public static DeliveryAreaEditPresenter_Factory create(
      Provider viewProvider, Provider modelProvider) {
    return new DeliveryAreaEditPresenter_Factory(viewProvider, modelProvider);
  }

  public static DeliveryAreaEditPresenter newInstance(DeliveryAreaEditActivity view,
      DeliveryAreaModel model) {
    return new DeliveryAreaEditPresenter(view, model);
  }
}
