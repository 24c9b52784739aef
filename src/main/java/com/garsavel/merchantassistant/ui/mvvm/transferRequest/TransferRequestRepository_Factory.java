/*
 * Supplies TransferRequestRepository instances through one shared factory. create returns a
 * singleton held in a nested class, which is built when that class first loads. Each get() still
 * constructs a new repository.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import javax.inject.Provider;

public final class TransferRequestRepository_Factory implements Provider {

    public static final class InstanceHolder {
        static final TransferRequestRepository_Factory INSTANCE = new TransferRequestRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static TransferRequestRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransferRequestRepository newInstance() {
        return new TransferRequestRepository();
    }

    @Override // javax.inject.Provider
    public TransferRequestRepository get() {
        return newInstance();
    }
}
