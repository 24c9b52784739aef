package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import lg.d_2;

public final class NewProductEditorPresenter_Factory implements d_2 {
  private final d_2 mApiProvider;

  private NewProductEditorPresenter_Factory(d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NewProductEditorPresenter get() {
    // Each call takes an Api from mApiProvider and passes it straight to the constructor, giving a
    // new presenter every time.
    return newInstance((Api) mApiProvider.get());
  }

  public static NewProductEditorPresenter_Factory create(d_2 mApiProvider) {
    return new NewProductEditorPresenter_Factory(mApiProvider);
  }

  public static NewProductEditorPresenter newInstance(Api mApi) {
    return new NewProductEditorPresenter(mApi);
  }
}
