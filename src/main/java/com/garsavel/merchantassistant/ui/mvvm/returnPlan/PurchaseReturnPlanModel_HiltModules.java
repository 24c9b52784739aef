/*
 * Hilt module pair for PurchaseReturnPlanModel: one binds the model as a ViewModel, the other
 * supplies a fixed flag for it.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import androidx.lifecycle.ViewModel;

public final class PurchaseReturnPlanModel_HiltModules {
    private PurchaseReturnPlanModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract with no body: the declaration alone binds PurchaseReturnPlanModel to the
         * ViewModel type.
         */
        public abstract ViewModel binds(PurchaseReturnPlanModel model1);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Constant true; it does not depend on any state.
            return true;
        }
    }

}
