/*
 * Groups two holders for GoodsQueryPresenter that cannot be instantiated: BindsModule declares the
 * presenter as a ViewModel binding, and KeyModule supplies a flag that is always true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class GoodsQueryPresenter_HiltModules {
    private GoodsQueryPresenter_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GoodsQueryPresenter goodsQueryPresenter);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
