/*
 * Builds ClientManagePresenter objects from one model provider; no root view is injected. create
 * wraps the provider, and each get pulls a new model and hands it to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ClientManageModel;

public final class ClientManagePresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private ClientManagePresenter_Factory(javax.inject.Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ClientManagePresenter get() {
    // An object from the provider that is not a ClientManageModel makes this cast throw
    // ClassCastException.
    return newInstance((ClientManageModel) modelProvider.get());
  }

  public static ClientManagePresenter_Factory create(javax.inject.Provider modelProvider) {
    return new ClientManagePresenter_Factory(modelProvider);
  }

  public static ClientManagePresenter newInstance(ClientManageModel model) {
    return new ClientManagePresenter(model);
  }
}
