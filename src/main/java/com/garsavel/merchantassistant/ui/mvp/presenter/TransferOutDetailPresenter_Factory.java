/*
 * Provider that builds TransferOutDetailPresenter instances; create stores the model provider and
 * each get builds a new presenter around a model pulled from it.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;
import javax.inject.Provider;

public final class TransferOutDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private TransferOutDetailPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferOutDetailPresenter get() {
    // The provider is raw, so anything other than a TransferOutDetailModel fails here with
    // ClassCastException.
    return newInstance((TransferOutDetailModel) modelProvider.get());
  }

  public static TransferOutDetailPresenter_Factory create(Provider modelProvider) {
    return new TransferOutDetailPresenter_Factory(modelProvider);
  }

  public static TransferOutDetailPresenter newInstance(TransferOutDetailModel model) {
    return new TransferOutDetailPresenter(model);
  }
}
