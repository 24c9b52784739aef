/*
 * Holds the two module shapes used to register the view model: BindsModule maps the concrete view
 * model to ViewModel, and KeyModule's provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseRequestBranchSetViewModel_HiltModules {
    private FreshPurchaseRequestBranchSetViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(FreshPurchaseRequestBranchSetViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }
}
