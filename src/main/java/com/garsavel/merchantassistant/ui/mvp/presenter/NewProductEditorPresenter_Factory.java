/*
 * Creates NewProductEditorPresenter instances for injection: create keeps a provider of the Api,
 * and each get call pulls a value from it, casts it to Api and hands it to newInstance, which
 * calls the presenter constructor directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class NewProductEditorPresenter_Factory implements Provider {
  private final Provider mApiProvider;

  private NewProductEditorPresenter_Factory(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NewProductEditorPresenter get() {
    return newInstance((Api) mApiProvider.get());
  }

  public static NewProductEditorPresenter_Factory create(Provider mApiProvider) {
    return new NewProductEditorPresenter_Factory(mApiProvider);
  }

  public static NewProductEditorPresenter newInstance(Api mApi) {
    return new NewProductEditorPresenter(mApi);
  }
}
