/*
 * Builds a PrintCloudAddPresenter for dependency injection from a model provider and a view
 * provider. The private constructor leaves create as the only way to build the factory. Each get
 * draws one value from each provider, casts them to PrintCloudAddContract's Model and View, and
 * passes them to newInstance, which calls the presenter constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract;

public final class PrintCloudAddPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider viewProvider;

  private PrintCloudAddPresenter_Factory(javax.inject.Provider modelProvider,
      javax.inject.Provider viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrintCloudAddPresenter get() {
    return newInstance((PrintCloudAddContract.Model) modelProvider.get(),
        (PrintCloudAddContract.View) viewProvider.get());
  }

  public static PrintCloudAddPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider viewProvider) {
    return new PrintCloudAddPresenter_Factory(modelProvider, viewProvider);
  }

  public static PrintCloudAddPresenter newInstance(PrintCloudAddContract.Model model,
      PrintCloudAddContract.View view) {
    return new PrintCloudAddPresenter(model, view);
  }
}
