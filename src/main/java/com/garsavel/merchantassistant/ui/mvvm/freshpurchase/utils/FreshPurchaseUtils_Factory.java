/*
 * Supplies FreshPurchaseUtils objects for dependency injection through one shared factory. Nothing
 * is cached, so every get call builds a new instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils;

import javax.inject.Provider;

public final class FreshPurchaseUtils_Factory implements Provider {

    public static FreshPurchaseUtils_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FreshPurchaseUtils newInstance() {
        return new FreshPurchaseUtils();
    }

    @Override
    public FreshPurchaseUtils get() {
        return newInstance();
    }

    /**
     * The holder defers creating the shared factory until create first reads INSTANCE, relying on
     * the JVM's lazy class initialization.
     */
    public static final class InstanceHolder {
        static final FreshPurchaseUtils_Factory INSTANCE = new FreshPurchaseUtils_Factory();

        private InstanceHolder() {}
    }
}
