/*
 * Supplies PrintCloudSettingContract.View by taking a Context from contextProvider and handing it
 * to PrintSettingModule.providePrintCloudSettingView, which casts it. Created through create, it
 * performs the fetch, cast and null check each time get is called.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 云打印设置Module
 */
public final class PrintSettingModule_ProvidePrintCloudSettingViewFactory implements Provider {
  private final PrintSettingModule module;

  private final Provider contextProvider;

  private PrintSettingModule_ProvidePrintCloudSettingViewFactory(PrintSettingModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintCloudSettingContract.View get() {
    return providePrintCloudSettingView(module, (Context) contextProvider.get());
  }

  public static PrintSettingModule_ProvidePrintCloudSettingViewFactory create(
      PrintSettingModule module, Provider contextProvider) {
    return new PrintSettingModule_ProvidePrintCloudSettingViewFactory(module, contextProvider);
  }

  public static PrintCloudSettingContract.View providePrintCloudSettingView(PrintSettingModule instance,
      Context context) {
    // The Context must implement PrintCloudSettingContract.View or the module's cast throws
    // ClassCastException; a null Context is turned into a NullPointerException by the next line.
    PrintCloudSettingContract.View provided = instance.providePrintCloudSettingView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
