/*
 * Supplies MallPromotionListRepository through a Provider. create() returns one shared factory,
 * while get() and newInstance() build a new repository on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import javax.inject.Provider;

public final class MallPromotionListRepository_Factory implements Provider {

    /**
     * INSTANCE is built only when create() first touches this holder, and class initialization
     * runs once even if callers arrive at the same time.
     */
    public static final class InstanceHolder {
        static final MallPromotionListRepository_Factory INSTANCE = new MallPromotionListRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static MallPromotionListRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MallPromotionListRepository newInstance() {
        return new MallPromotionListRepository();
    }

    @Override
    public MallPromotionListRepository get() {
        return newInstance();
    }
}
