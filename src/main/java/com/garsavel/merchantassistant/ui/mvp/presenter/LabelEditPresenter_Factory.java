/*
 * Supplies LabelEditPresenter instances from three injected providers. create() wraps the
 * providers, and newInstance() calls the constructor directly, so the Context provider must yield
 * a LabelEditActivity or construction fails.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

public final class LabelEditPresenter_Factory implements javax.inject.Provider<LabelEditPresenter> {
  private final javax.inject.Provider<Api> apiProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LabelSettingModel> labelSettingModelProvider;

  private LabelEditPresenter_Factory(javax.inject.Provider<Api> apiProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LabelSettingModel> labelSettingModelProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.labelSettingModelProvider = labelSettingModelProvider;
  }

  /**
   * Each call pulls fresh values from all three providers and returns a new presenter; nothing is
   * cached between calls.
   */
  @Override
  public LabelEditPresenter get() {
    return newInstance(apiProvider.get(), contextProvider.get(), labelSettingModelProvider.get());
  }

  public static LabelEditPresenter_Factory create(javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LabelSettingModel> labelSettingModelProvider) {
    return new LabelEditPresenter_Factory(apiProvider, contextProvider, labelSettingModelProvider);
  }

  public static LabelEditPresenter newInstance(Api api, Context context,
      LabelSettingModel labelSettingModel) {
    return new LabelEditPresenter(api, context, labelSettingModel);
  }
}
