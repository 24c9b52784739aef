/*
 * Supplies PrintCloudAddContract.Model by taking a PrintCloudSettingAddModel from modelProvider
 * and passing it through PrintSettingModule.providePrintCloudSettingAddModel, which returns it
 * unchanged. The factory is built with create. Each get fetches again, casts the raw provider
 * result and null-checks it.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract;
import com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingAddModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 云打印设置
 */
public final class PrintSettingModule_ProvidePrintCloudSettingAddModelFactory implements Provider {
  private final PrintSettingModule module;

  private final Provider modelProvider;

  private PrintSettingModule_ProvidePrintCloudSettingAddModelFactory(PrintSettingModule module,
      Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrintCloudAddContract.Model get() {
    // A provider yielding any type other than PrintCloudSettingAddModel throws ClassCastException
    // on this cast.
    return providePrintCloudSettingAddModel(module, (PrintCloudSettingAddModel) modelProvider.get());
  }

  public static PrintSettingModule_ProvidePrintCloudSettingAddModelFactory create(
      PrintSettingModule module, Provider modelProvider) {
    return new PrintSettingModule_ProvidePrintCloudSettingAddModelFactory(module, modelProvider);
  }

  public static PrintCloudAddContract.Model providePrintCloudSettingAddModel(
      PrintSettingModule instance, PrintCloudSettingAddModel model) {
    PrintCloudAddContract.Model provided = instance.providePrintCloudSettingAddModel(model);
    // A NullPointerException here means modelProvider supplied null, as the module adds nothing.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
