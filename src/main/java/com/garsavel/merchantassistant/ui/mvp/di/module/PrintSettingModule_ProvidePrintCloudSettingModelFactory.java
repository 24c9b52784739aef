/*
 * Supplies PrintCloudSettingContract.Model by taking a PrintCloudSettingModel from modelProvider
 * and passing it through PrintSettingModule.providePrintCloudSettingModel unchanged. Created by
 * create, it repeats the lookup, cast and null check on every get.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract;
import com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 云打印设置Module
 */
public final class PrintSettingModule_ProvidePrintCloudSettingModelFactory implements Provider {
  private final PrintSettingModule module;

  private final Provider modelProvider;

  private PrintSettingModule_ProvidePrintCloudSettingModelFactory(PrintSettingModule module,
      Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrintCloudSettingContract.Model get() {
    // The raw provider result must be a PrintCloudSettingModel, otherwise this cast throws
    // ClassCastException.
    return providePrintCloudSettingModel(module, (PrintCloudSettingModel) modelProvider.get());
  }

  public static PrintSettingModule_ProvidePrintCloudSettingModelFactory create(
      PrintSettingModule module, Provider modelProvider) {
    return new PrintSettingModule_ProvidePrintCloudSettingModelFactory(module, modelProvider);
  }

  public static PrintCloudSettingContract.Model providePrintCloudSettingModel(PrintSettingModule instance,
      PrintCloudSettingModel model) {
    PrintCloudSettingContract.Model provided = instance.providePrintCloudSettingModel(model);
    // Since the module returns its argument, this fails with NullPointerException only when
    // modelProvider yields null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
