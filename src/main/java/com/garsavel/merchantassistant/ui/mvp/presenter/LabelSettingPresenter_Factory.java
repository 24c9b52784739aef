/*
 * Supplies LabelSettingPresenter instances as a javax.inject.Provider, taking the Api and
 * LabelSettingModel from two stored providers on every get() call.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

public final class LabelSettingPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider labelSettingModelProvider;

  private LabelSettingPresenter_Factory(javax.inject.Provider apiProvider,
      javax.inject.Provider labelSettingModelProvider) {
    this.apiProvider = apiProvider;
    this.labelSettingModelProvider = labelSettingModelProvider;
  }

  @Override
  public LabelSettingPresenter get() {
    // Both values come from untyped providers and are cast here, so swapping the two in create()
    // still compiles and fails here with ClassCastException.
    return newInstance((Api) apiProvider.get(), (LabelSettingModel) labelSettingModelProvider.get());
  }

  public static LabelSettingPresenter_Factory create(javax.inject.Provider apiProvider,
      javax.inject.Provider labelSettingModelProvider) {
    return new LabelSettingPresenter_Factory(apiProvider, labelSettingModelProvider);
  }

  public static LabelSettingPresenter newInstance(Api api, LabelSettingModel labelSettingModel) {
    return new LabelSettingPresenter(api, labelSettingModel);
  }
}
