/*
 * Supplies MyPresenter instances for injection: create stores a provider of the model, and each
 * get call pulls a value from it, casts it to MyModel and constructs a new presenter through
 * newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.MyModel;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private MyPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MyPresenter get() {
    return newInstance((MyModel) modelProvider.get());
  }

  public static MyPresenter_Factory create(Provider modelProvider) {
    return new MyPresenter_Factory(modelProvider);
  }

  public static MyPresenter newInstance(MyModel model) {
    return new MyPresenter(model);
  }
}
