package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;

/**
 * Builds a new BreakagePresenter on every get(). Neither the model nor the view is cached here.
 */
public final class BreakagePresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private final lg.d_2 rootViewProvider;

  private BreakagePresenter_Factory(lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BreakagePresenter get() {
    // Both providers are read again on each call. The casts throw ClassCastException if a provider
    // is wired to another type.
    return newInstance((BreakageContract.Model) modelProvider.get(),
        (BreakageContract.View) rootViewProvider.get());
  }

  public static BreakagePresenter_Factory create(lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    return new BreakagePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static BreakagePresenter newInstance(BreakageContract.Model model,
      BreakageContract.View rootView) {
    return new BreakagePresenter(model, rootView);
  }
}
