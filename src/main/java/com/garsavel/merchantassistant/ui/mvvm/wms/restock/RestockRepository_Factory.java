/*
 * Supplies RestockRepository through a stateless Provider. create() always returns the single
 * InstanceHolder instance, and get() builds a new repository with the no-argument constructor on
 * every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import javax.inject.Provider;

public final class RestockRepository_Factory implements Provider {

    public static final class InstanceHolder {
        static final RestockRepository_Factory INSTANCE = new RestockRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static RestockRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RestockRepository newInstance() {
        return new RestockRepository();
    }

    @Override
    public RestockRepository get() {
        return newInstance();
    }
}
