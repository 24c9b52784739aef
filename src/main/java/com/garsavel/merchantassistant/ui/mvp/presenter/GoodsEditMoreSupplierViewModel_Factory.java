/*
 * Builds GoodsEditMoreSupplierViewModel for dependency injection from an activity provider and a
 * model provider, and passes the activity in as the view. Each get() call fetches one of each and
 * constructs a new view model, so no instance is kept between calls.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsEditMoreSupplierModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity;
import javax.inject.Provider;

public final class GoodsEditMoreSupplierViewModel_Factory implements Provider<GoodsEditMoreSupplierViewModel> {
    private final Provider<GoodsEditMoreSupplierActivity> viewProvider;

    private final Provider<GoodsEditMoreSupplierModel> modelProvider;

    private GoodsEditMoreSupplierViewModel_Factory(Provider<GoodsEditMoreSupplierActivity> viewProvider,
            Provider<GoodsEditMoreSupplierModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public GoodsEditMoreSupplierViewModel get() {
        // The view is fetched before the model, which matches the constructor's argument order.
        return newInstance(viewProvider.get(), modelProvider.get());
    }

    public static GoodsEditMoreSupplierViewModel_Factory create(
            Provider<GoodsEditMoreSupplierActivity> viewProvider,
            Provider<GoodsEditMoreSupplierModel> modelProvider) {
        return new GoodsEditMoreSupplierViewModel_Factory(viewProvider, modelProvider);
    }

    /**
     * Direct construction for callers that already hold the activity and the model; nothing is
     * cached or checked for null here.
     */
    public static GoodsEditMoreSupplierViewModel newInstance(GoodsEditMoreSupplierActivity view,
            GoodsEditMoreSupplierModel model) {
        return new GoodsEditMoreSupplierViewModel(view, model);
    }
}
