/*
 * Builds DeliveryAreaPresenter objects from a view provider and a model provider. create() stores
 * both, get() resolves them on every call and passes them to newInstance, and newInstance can also
 * be called directly with a ready view and model.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity;

import javax.inject.Provider;

public final class DeliveryAreaPresenter_Factory implements Provider {
  private final Provider viewProvider;

  private final Provider modelProvider;

  private DeliveryAreaPresenter_Factory(Provider viewProvider,
      Provider modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryAreaPresenter get() {
    // A provider returning anything other than DeliveryAreaActivity or DeliveryAreaModel makes
    // this cast throw ClassCastException.
    return newInstance((DeliveryAreaActivity) viewProvider.get(), (DeliveryAreaModel) modelProvider.get());
  }

  public static DeliveryAreaPresenter_Factory create(
      Provider viewProvider, Provider modelProvider) {
    return new DeliveryAreaPresenter_Factory(viewProvider, modelProvider);
  }

  public static DeliveryAreaPresenter newInstance(DeliveryAreaActivity view,
      DeliveryAreaModel model) {
    return new DeliveryAreaPresenter(view, model);
  }
}
