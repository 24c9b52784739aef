/*
 * Nests two modules tied to PromotionGoodsViewModel. BindsModule declares binding it as a
 * ViewModel, and KeyModule.provide() returns true. The outer class and both modules have private
 * constructors, so none can be instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import androidx.lifecycle.ViewModel;

public final class PromotionGoodsViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PromotionGoodsViewModel promotionGoodsViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private PromotionGoodsViewModel_HiltModules() {
    }
}
