/*
 * Provider for VipChargePresenter that, unlike the transfer-out factories, needs both a view
 * provider and a model provider. Both are stored once by create, and each get builds a new
 * presenter from them.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.VipChargeModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity;
import javax.inject.Provider;

public final class VipChargePresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider viewProvider;

  /**
   * Argument order is view then model, matching create, newInstance and the presenter constructor.
   */
  private VipChargePresenter_Factory(Provider viewProvider, Provider modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipChargePresenter get() {
    // Both raw providers are cast here, so a provider of the wrong type fails only when get is
    // called.
    return newInstance((VipChargeActivity) viewProvider.get(), (VipChargeModel) modelProvider.get());
  }

  public static VipChargePresenter_Factory create(Provider viewProvider, Provider modelProvider) {
    return new VipChargePresenter_Factory(viewProvider, modelProvider);
  }

  public static VipChargePresenter newInstance(VipChargeActivity view, VipChargeModel model) {
    return new VipChargePresenter(view, model);
  }
}
