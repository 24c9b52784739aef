/*
 * Builds a PriceTagPrintDetailPresenter for dependency injection from a model provider. create is
 * the only way to build the factory, since its constructor is private. Each get pulls a model from
 * the provider, casts it, and passes it to newInstance, which calls the constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintDetailModel;

public final class PriceTagPrintDetailPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private PriceTagPrintDetailPresenter_Factory(javax.inject.Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceTagPrintDetailPresenter get() {
    return newInstance((PriceTagPrintDetailModel) modelProvider.get());
  }

  public static PriceTagPrintDetailPresenter_Factory create(
      javax.inject.Provider modelProvider) {
    return new PriceTagPrintDetailPresenter_Factory(modelProvider);
  }

  public static PriceTagPrintDetailPresenter newInstance(PriceTagPrintDetailModel model) {
    return new PriceTagPrintDetailPresenter(model);
  }
}
