package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract;

/**
 * Each get() builds a new PrintCloudSettingPresenter from the current provider values.
 */
public final class PrintCloudSettingPresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private final lg.d_2 viewProvider;

  private PrintCloudSettingPresenter_Factory(
      lg.d_2 modelProvider,
      lg.d_2 viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrintCloudSettingPresenter get() {
    // The model is fetched first. A provider yielding another type throws ClassCastException here.
    return newInstance((PrintCloudSettingContract.Model) modelProvider.get(),
        (PrintCloudSettingContract.View) viewProvider.get());
  }

  public static PrintCloudSettingPresenter_Factory create(
      lg.d_2 modelProvider,
      lg.d_2 viewProvider) {
    return new PrintCloudSettingPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * This skips the providers for callers that already hold a model and a view.
   */
  public static PrintCloudSettingPresenter newInstance(PrintCloudSettingContract.Model model,
      PrintCloudSettingContract.View view) {
    return new PrintCloudSettingPresenter(model, view);
  }
}
