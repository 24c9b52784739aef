/*
 * Builds DeliveryReturnInDetailPresenter for dependency injection. get() asks the model provider
 * for a model on every call and constructs a new presenter each time, so this class caches
 * nothing. create() wraps a model provider, and newInstance() builds a presenter from a model the
 * caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel;
import javax.inject.Provider;

public final class DeliveryReturnInDetailPresenter_Factory implements Provider<DeliveryReturnInDetailPresenter> {
    private final Provider<DeliveryReturnInDetailModel> modelProvider;

    private DeliveryReturnInDetailPresenter_Factory(Provider<DeliveryReturnInDetailModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public DeliveryReturnInDetailPresenter get() {
        return newInstance(modelProvider.get());
    }

    public static DeliveryReturnInDetailPresenter_Factory create(
            Provider<DeliveryReturnInDetailModel> modelProvider) {
        return new DeliveryReturnInDetailPresenter_Factory(modelProvider);
    }

    public static DeliveryReturnInDetailPresenter newInstance(DeliveryReturnInDetailModel model) {
        return new DeliveryReturnInDetailPresenter(model);
    }
}
