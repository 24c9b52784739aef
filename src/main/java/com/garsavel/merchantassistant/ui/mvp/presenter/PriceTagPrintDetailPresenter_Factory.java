package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintDetailModel;

/**
 * Each get() builds a new PriceTagPrintDetailPresenter. Presenters are never reused.
 */
public final class PriceTagPrintDetailPresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private PriceTagPrintDetailPresenter_Factory(lg.d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceTagPrintDetailPresenter get() {
    // The provider is untyped. A value of another type fails here with ClassCastException.
    return newInstance((PriceTagPrintDetailModel) modelProvider.get());
  }

  public static PriceTagPrintDetailPresenter_Factory create(
      lg.d_2 modelProvider) {
    return new PriceTagPrintDetailPresenter_Factory(modelProvider);
  }

  public static PriceTagPrintDetailPresenter newInstance(PriceTagPrintDetailModel model) {
    return new PriceTagPrintDetailPresenter(model);
  }
}
