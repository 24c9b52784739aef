/*
 * Provider for PurchaseReturnPlanModel, which needs no dependencies. The factory itself is one
 * shared instance, while get hands out a new model on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import javax.inject.Provider;

public final class PurchaseReturnPlanModel_Factory implements Provider {
    @Override
    public PurchaseReturnPlanModel get() {
        return newInstance();
    }

    public static PurchaseReturnPlanModel_Factory create() {
        // The holder class is loaded on the first call to create, so the shared factory is built
        // lazily and thread-safely by class initialisation.
        return InstanceHolder.INSTANCE;
    }

    public static PurchaseReturnPlanModel newInstance() {
        // A new model on every call; nothing is cached.
        return new PurchaseReturnPlanModel();
    }

    public static final class InstanceHolder {
        static final PurchaseReturnPlanModel_Factory INSTANCE = new PurchaseReturnPlanModel_Factory();

        private InstanceHolder() {
        }
    }
}
