/*
 * Builds GoodsEditorPresenter instances for dependency injection. create stores one provider for
 * the model and one for the view, and each get call asks both providers for a value, casts them,
 * and constructs a new presenter. newInstance bypasses the providers for callers that already hold
 * both objects.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsEditorContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsEditorModel;
import javax.inject.Provider;

public final class GoodsEditorPresenter_Factory implements Provider {
  /**
   * Raw Provider types carry no element type, so type agreement is checked only by the casts in
   * get.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private GoodsEditorPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GoodsEditorPresenter get() {
    // A new presenter is built on every call, and a provider bound to the wrong type fails here
    // with ClassCastException rather than at create.
    return new GoodsEditorPresenter(
        (GoodsEditorModel) modelProvider.get(), (GoodsEditorContract.View) rootViewProvider.get());
  }

  public static GoodsEditorPresenter_Factory create(
      Provider modelProvider, Provider rootViewProvider) {
    return new GoodsEditorPresenter_Factory(modelProvider, rootViewProvider);
  }

  /** Proxies {@link GoodsEditorPresenter#GoodsEditorPresenter(GoodsEditorModel, GoodsEditorContract.View)}. */
  public static GoodsEditorPresenter newInstance(
      GoodsEditorModel model, GoodsEditorContract.View rootView) {
    return new GoodsEditorPresenter(model, rootView);
  }
}
