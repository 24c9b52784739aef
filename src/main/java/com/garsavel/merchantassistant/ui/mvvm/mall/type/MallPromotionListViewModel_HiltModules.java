/*
 * Groups two nested modules for the list view model: an abstract binding of it to ViewModel, and a
 * key module whose provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type;

import androidx.lifecycle.ViewModel;

public final class MallPromotionListViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MallPromotionListViewModel mallPromotionListViewModel);
    }

    private MallPromotionListViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
