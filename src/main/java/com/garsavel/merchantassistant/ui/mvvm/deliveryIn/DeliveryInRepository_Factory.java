/*
 * Dagger provider for DeliveryInRepository. create() returns one shared factory held in a lazily
 * loaded holder class, while get() builds a new repository on each call, so this factory does not
 * make the repository a singleton.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import javax.inject.Provider;

public final class DeliveryInRepository_Factory implements Provider<DeliveryInRepository> {

    public static final class InstanceHolder {
        static final DeliveryInRepository_Factory INSTANCE = new DeliveryInRepository_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public DeliveryInRepository get() {
        return newInstance();
    }

    public static DeliveryInRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeliveryInRepository newInstance() {
        return new DeliveryInRepository();
    }
}
