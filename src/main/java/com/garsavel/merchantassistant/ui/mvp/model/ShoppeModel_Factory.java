/*
 * Supplies ShoppeModel instances, which need no dependencies, through one shared factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class ShoppeModel_Factory implements Provider {
    @Override
    public ShoppeModel get() {
        return newInstance();
    }

    /**
     * Holds the single factory; the JVM creates it on first access of InstanceHolder, so create()
     * always returns the same factory while get() still builds a new model each call.
     */
    public static final class InstanceHolder {
        static final ShoppeModel_Factory INSTANCE = new ShoppeModel_Factory();

        private InstanceHolder() {
        }
    }

    public static ShoppeModel_Factory create() {
        return ShoppeModel_Factory.InstanceHolder.INSTANCE;
    }

    public static ShoppeModel newInstance() {
        return new ShoppeModel();
    }
}
