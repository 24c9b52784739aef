/*
 * Supplies ReceiptSettingModel instances for dependency injection. The factory holds no state, so
 * a single shared factory serves every caller and each get call builds a new model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

public final class ReceiptSettingModel_Factory implements Provider
{
    public static final class InstanceHolder
    {
        /**
         * The nested holder class is only initialised on its first use, so the shared factory is
         * created on the first create call without any explicit locking.
         */
        static final ReceiptSettingModel_Factory INSTANCE = new ReceiptSettingModel_Factory();

        private InstanceHolder() {}
    }

    @Override
    public ReceiptSettingModel get()
    {
        return newInstance();
    }

    public static ReceiptSettingModel_Factory create()
    {
        return InstanceHolder.INSTANCE;
    }

    public static ReceiptSettingModel newInstance()
    {
        return new ReceiptSettingModel();
    }
}
