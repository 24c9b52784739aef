/*
 * Supplies TransferRequestDetailViewModel instances through one shared factory. create returns a
 * singleton built when its holder class first loads. Each get() constructs a new view model with
 * no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import javax.inject.Provider;

public final class TransferRequestDetailViewModel_Factory implements Provider {

    public static final class InstanceHolder {
        static final TransferRequestDetailViewModel_Factory INSTANCE = new TransferRequestDetailViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static TransferRequestDetailViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransferRequestDetailViewModel newInstance() {
        return new TransferRequestDetailViewModel();
    }

    @Override // javax.inject.Provider
    public TransferRequestDetailViewModel get() {
        return newInstance();
    }
}
