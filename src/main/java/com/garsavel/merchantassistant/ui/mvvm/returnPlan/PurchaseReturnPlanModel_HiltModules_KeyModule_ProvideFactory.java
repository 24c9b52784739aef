/*
 * Provider that returns KeyModule's constant flag as a Boolean, through one lazily created shared
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import javax.inject.Provider;

public final class PurchaseReturnPlanModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        // Autoboxes the primitive from provide, so every call yields true.
        return provide();
    }

    public static PurchaseReturnPlanModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder's static field is initialised when the holder class first loads, so every
        // create call returns the same factory.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PurchaseReturnPlanModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final PurchaseReturnPlanModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseReturnPlanModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
