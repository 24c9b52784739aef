package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

/**
 * Each get() builds a new presenter from whatever its providers return at that moment.
 */
public final class LabelEditPresenter_Factory implements lg.d_2<LabelEditPresenter> {
  private final lg.d_2<Api> apiProvider;

  private final lg.d_2<Context> contextProvider;

  private final lg.d_2<LabelSettingModel> labelSettingModelProvider;

  /**
   * Instances are made through create.
   */
  private LabelEditPresenter_Factory(lg.d_2<Api> apiProvider, lg.d_2<Context> contextProvider,
      lg.d_2<LabelSettingModel> labelSettingModelProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.labelSettingModelProvider = labelSettingModelProvider;
  }

  @Override
  public LabelEditPresenter get() {
    return newInstance(apiProvider.get(), contextProvider.get(), labelSettingModelProvider.get());
  }

  public static LabelEditPresenter_Factory create(lg.d_2<Api> apiProvider,
      lg.d_2<Context> contextProvider, lg.d_2<LabelSettingModel> labelSettingModelProvider) {
    return new LabelEditPresenter_Factory(apiProvider, contextProvider, labelSettingModelProvider);
  }

  /**
   * This builds a presenter directly from given values without using providers.
   */
  public static LabelEditPresenter newInstance(Api api, Context context,
      LabelSettingModel labelSettingModel) {
    return new LabelEditPresenter(api, context, labelSettingModel);
  }
}
