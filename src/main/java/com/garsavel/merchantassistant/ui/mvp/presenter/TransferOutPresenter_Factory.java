package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel;
import lg.d_2;

/**
 * Each get() builds a new presenter from the provider's current model.
 */
public final class TransferOutPresenter_Factory implements d_2 {
  private final d_2 modelProvider;

  private TransferOutPresenter_Factory(d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferOutPresenter get() {
    // The cast throws ClassCastException if the provider yields another type.
    return newInstance((TransferOutModel) modelProvider.get());
  }

  public static TransferOutPresenter_Factory create(d_2 modelProvider) {
    return new TransferOutPresenter_Factory(modelProvider);
  }

  public static TransferOutPresenter newInstance(TransferOutModel model) {
    return new TransferOutPresenter(model);
  }
}
