/*
 * Provider for SalePromoteViewModel. create returns one shared factory held in InstanceHolder,
 * while get and newInstance build a new view model on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModel_Factory implements javax.inject.Provider {
    public static SalePromoteViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SalePromoteViewModel newInstance() {
        return new SalePromoteViewModel();
    }

    @Override
    public SalePromoteViewModel get() {
        return newInstance();
    }

    /**
     * INSTANCE is built when this nested class is initialised, which the JVM does once, on first
     * use.
     */
    public static final class InstanceHolder {
        static final SalePromoteViewModel_Factory INSTANCE = new SalePromoteViewModel_Factory();

        private InstanceHolder() {}
    }
}
