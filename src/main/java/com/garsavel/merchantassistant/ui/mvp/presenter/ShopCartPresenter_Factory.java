/*
 * Supplies ShopCartPresenter objects through the Provider interface. Each get call takes a value
 * from the stored model provider, casts it to ShopCartModel and constructs a new presenter.
 * newInstance lets callers pass a model directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopCartPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private ShopCartPresenter_Factory(javax.inject.Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopCartPresenter get() {
    return newInstance((ShopCartModel) modelProvider.get());
  }

  public static ShopCartPresenter_Factory create(javax.inject.Provider modelProvider) {
    return new ShopCartPresenter_Factory(modelProvider);
  }

  public static ShopCartPresenter newInstance(ShopCartModel model) {
    return new ShopCartPresenter(model);
  }
}
