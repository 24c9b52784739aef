package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import provider.Provider2;

public final class TransferRequestRepository_Factory implements Provider2 {

    /**
     * The holder class delays building the shared factory until create() first runs, and class
     * initialisation makes that thread-safe.
     */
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

    @Override // provider.Provider2
    public TransferRequestRepository get() {
        // Only the factory is shared; each get() returns a new repository.
        return newInstance();
    }
}
