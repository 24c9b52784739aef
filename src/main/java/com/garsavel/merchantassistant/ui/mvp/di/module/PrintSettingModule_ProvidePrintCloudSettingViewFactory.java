package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract;

import checks.NullChecks;

import providers.InstanceProvider;

/**
 * @Project:MerchantAssistant
 * @Description: 云打印设置Module
 */
public final class PrintSettingModule_ProvidePrintCloudSettingViewFactory implements InstanceProvider {
  /**
   * Supplies PrintCloudSettingContract.View from the Context that contextProvider yields.
   */
  private final PrintSettingModule module;

  private final InstanceProvider contextProvider;

  private PrintSettingModule_ProvidePrintCloudSettingViewFactory(PrintSettingModule module,
      InstanceProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintCloudSettingContract.View get() {
    // Asks contextProvider again on each call. A value that is not a Context throws
    // ClassCastException here.
    return providePrintCloudSettingView(module, (Context) contextProvider.get());
  }

  public static PrintSettingModule_ProvidePrintCloudSettingViewFactory create(
      PrintSettingModule module, InstanceProvider contextProvider) {
    return new PrintSettingModule_ProvidePrintCloudSettingViewFactory(module, contextProvider);
  }

  public static PrintCloudSettingContract.View providePrintCloudSettingView(PrintSettingModule instance,
      Context context) {
    PrintCloudSettingContract.View provided = instance.providePrintCloudSettingView(context);
    // The module's result is checked for null before it is returned.
    NullChecks.checkNotNull(provided);
    return provided;
  }
}
