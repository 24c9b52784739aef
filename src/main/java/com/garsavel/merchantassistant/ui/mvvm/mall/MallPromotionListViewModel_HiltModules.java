/*
 * Groups two nested modules keyed to MallPromotionListViewModel. BindsModule declares binding the
 * view model as a ViewModel, and KeyModule.provide() returns true. The private constructors
 * prevent instances of the outer class and of both nested modules.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import androidx.lifecycle.ViewModel;

public final class MallPromotionListViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MallPromotionListViewModel mallPromotionListViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private MallPromotionListViewModel_HiltModules() {
    }
}
