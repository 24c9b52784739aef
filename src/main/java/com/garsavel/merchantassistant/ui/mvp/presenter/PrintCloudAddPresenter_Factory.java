package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract;

/**
 * Each get() builds a new PrintCloudAddPresenter, pulling model and view from their providers.
 */
public final class PrintCloudAddPresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private final lg.d_2 viewProvider;

  private PrintCloudAddPresenter_Factory(lg.d_2 modelProvider,
      lg.d_2 viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrintCloudAddPresenter get() {
    // The model is fetched first. A provider yielding another type throws ClassCastException here.
    return newInstance((PrintCloudAddContract.Model) modelProvider.get(),
        (PrintCloudAddContract.View) viewProvider.get());
  }

  public static PrintCloudAddPresenter_Factory create(
      lg.d_2 modelProvider,
      lg.d_2 viewProvider) {
    return new PrintCloudAddPresenter_Factory(modelProvider, viewProvider);
  }

  public static PrintCloudAddPresenter newInstance(PrintCloudAddContract.Model model,
      PrintCloudAddContract.View view) {
    return new PrintCloudAddPresenter(model, view);
  }
}
