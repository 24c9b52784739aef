package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import providers.Provider2;

public final class DeliveryInRepository_Factory implements Provider2<DeliveryInRepository> {

    /**
     * The shared factory is created on first access and the JVM makes that creation thread-safe.
     * Every get() still builds a new repository.
     */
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
