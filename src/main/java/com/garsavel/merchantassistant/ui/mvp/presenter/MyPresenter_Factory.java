package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.MyModel;

import lg.d_2;

public final class MyPresenter_Factory implements d_2 {
  private final d_2 modelProvider;

  private MyPresenter_Factory(d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MyPresenter get() {
    // Each call takes a model from modelProvider and returns a new presenter; a value that is not
    // a MyModel fails the cast.
    return newInstance((MyModel) modelProvider.get());
  }

  public static MyPresenter_Factory create(d_2 modelProvider) {
    return new MyPresenter_Factory(modelProvider);
  }

  public static MyPresenter newInstance(MyModel model) {
    return new MyPresenter(model);
  }
}
