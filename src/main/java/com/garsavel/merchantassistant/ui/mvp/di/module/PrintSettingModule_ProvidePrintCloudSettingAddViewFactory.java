/*
 * Supplies PrintCloudAddContract.View by taking a Context from contextProvider and giving it to
 * PrintSettingModule.providePrintCloudSettingAddView, which casts it to the View interface. Built
 * by create, it redoes the fetch, cast and null check on every get.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 云打印设置Module
 */
public final class PrintSettingModule_ProvidePrintCloudSettingAddViewFactory implements Provider {
  private final PrintSettingModule module;

  private final Provider contextProvider;

  private PrintSettingModule_ProvidePrintCloudSettingAddViewFactory(PrintSettingModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintCloudAddContract.View get() {
    return providePrintCloudSettingAddView(module, (Context) contextProvider.get());
  }

  public static PrintSettingModule_ProvidePrintCloudSettingAddViewFactory create(
      PrintSettingModule module, Provider contextProvider) {
    return new PrintSettingModule_ProvidePrintCloudSettingAddViewFactory(module, contextProvider);
  }

  public static PrintCloudAddContract.View providePrintCloudSettingAddView(PrintSettingModule instance,
      Context context) {
    // ClassCastException arises in the module if the Context does not implement
    // PrintCloudAddContract.View; a null Context passes the cast and is caught by the check below.
    PrintCloudAddContract.View provided = instance.providePrintCloudSettingAddView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
