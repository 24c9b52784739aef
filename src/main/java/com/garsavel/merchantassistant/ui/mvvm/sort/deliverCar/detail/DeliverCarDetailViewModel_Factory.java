/*
 * Supplies DeliverCarDetailViewModel through javax.inject.Provider using one shared factory object
 * held in InstanceHolder. The view model takes no constructor arguments, so get() builds a new one
 * on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

import javax.inject.Provider;

public final class DeliverCarDetailViewModel_Factory implements Provider {
    /**
     * Returns the same factory every time, and the holder class initialises it on first use.
     */
    public static DeliverCarDetailViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeliverCarDetailViewModel newInstance() {
        return new DeliverCarDetailViewModel();
    }

    @Override // javax.inject.Provider
    public DeliverCarDetailViewModel get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final DeliverCarDetailViewModel_Factory INSTANCE = new DeliverCarDetailViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
