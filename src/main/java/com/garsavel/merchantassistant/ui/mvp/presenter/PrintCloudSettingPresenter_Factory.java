/*
 * Builds a PrintCloudSettingPresenter for dependency injection from a model provider and a view
 * provider. create is the only way to build the factory, because its constructor is private. Each
 * get draws a fresh pair of values from the providers, casts them to PrintCloudSettingContract's
 * Model and View, and passes them to newInstance, which calls the constructor. A wrong type from
 * either provider fails with ClassCastException in get.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract;

public final class PrintCloudSettingPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider viewProvider;

  private PrintCloudSettingPresenter_Factory(
      javax.inject.Provider modelProvider,
      javax.inject.Provider viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrintCloudSettingPresenter get() {
    return newInstance((PrintCloudSettingContract.Model) modelProvider.get(),
        (PrintCloudSettingContract.View) viewProvider.get());
  }

  public static PrintCloudSettingPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider viewProvider) {
    return new PrintCloudSettingPresenter_Factory(modelProvider, viewProvider);
  }

  public static PrintCloudSettingPresenter newInstance(PrintCloudSettingContract.Model model,
      PrintCloudSettingContract.View view) {
    return new PrintCloudSettingPresenter(model, view);
  }
}
