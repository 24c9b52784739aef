/*
 * Supplies SaleQueryDetailsModel instances for dependency injection. The factory holds no state,
 * so a single shared factory serves every caller and each get call builds a new model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class SaleQueryDetailsModel_Factory implements Provider
{
    public static final class InstanceHolder
    {
        /**
         * The holder class is initialised on its first use, so the shared factory is created
         * lazily without explicit locking.
         */
        static final SaleQueryDetailsModel_Factory INSTANCE = new SaleQueryDetailsModel_Factory();

        private InstanceHolder() {}
    }

    @Override
    public SaleQueryDetailsModel get()
    {
        return newInstance();
    }

    public static SaleQueryDetailsModel_Factory create()
    {
        return InstanceHolder.INSTANCE;
    }

    public static SaleQueryDetailsModel newInstance()
    {
        return new SaleQueryDetailsModel();
    }
}
