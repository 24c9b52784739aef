package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopCartPresenter_Factory implements lg.d_2 {
  // Every get() call builds a new ShopCartPresenter from the model source; a wrong type fails at
  // the cast.
  private final lg.d_2 modelProvider;

  private ShopCartPresenter_Factory(lg.d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopCartPresenter get() {
    return newInstance((ShopCartModel) modelProvider.get());
  }

  public static ShopCartPresenter_Factory create(lg.d_2 modelProvider) {
    return new ShopCartPresenter_Factory(modelProvider);
  }

  public static ShopCartPresenter newInstance(ShopCartModel model) {
    return new ShopCartPresenter(model);
  }
}
