/*
 * Supplies new FreshPurchaseClsSettingRepository instances for dependency injection, through a
 * factory that is itself a single shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import javax.inject.Provider;

public final class FreshPurchaseClsSettingRepository_Factory implements Provider {

    /**
     * The holder delays building INSTANCE until create first touches it. Class initialization
     * makes that happen once, even across threads.
     */
    public static final class InstanceHolder {
        static final FreshPurchaseClsSettingRepository_Factory INSTANCE = new FreshPurchaseClsSettingRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static FreshPurchaseClsSettingRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FreshPurchaseClsSettingRepository newInstance() {
        return new FreshPurchaseClsSettingRepository();
    }

    @Override
    public FreshPurchaseClsSettingRepository get() {
        // Each get builds a new repository and caches nothing.
        return newInstance();
    }
}
