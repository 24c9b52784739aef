/*
 * Builds GoodsPricingTypePresenter from a single provider of GoodsPricingTypeModel; each get call
 * resolves the model, casts it and constructs a new presenter, while newInstance builds one from a
 * model the caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel;
import javax.inject.Provider;

public final class GoodsPricingTypePresenter_Factory implements Provider {
  private final Provider modelProvider;

  private GoodsPricingTypePresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static GoodsPricingTypePresenter_Factory create(Provider modelProvider) {
    return new GoodsPricingTypePresenter_Factory(modelProvider);
  }

  public static GoodsPricingTypePresenter newInstance(GoodsPricingTypeModel model) {
    return new GoodsPricingTypePresenter(model);
  }

  @Override
  public GoodsPricingTypePresenter get() {
    return newInstance((GoodsPricingTypeModel)modelProvider.get());
  }
}
