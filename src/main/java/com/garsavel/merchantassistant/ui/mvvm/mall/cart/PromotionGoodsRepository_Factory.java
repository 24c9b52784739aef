/*
 * Supplies PromotionGoodsRepository through a Provider. create() always hands back one shared
 * factory, while get() and newInstance() construct a new repository on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import javax.inject.Provider;

public final class PromotionGoodsRepository_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * Built once, when create() first loads this holder class; later calls reuse the same
         * object.
         */
        static final PromotionGoodsRepository_Factory INSTANCE = new PromotionGoodsRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static PromotionGoodsRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PromotionGoodsRepository newInstance() {
        return new PromotionGoodsRepository();
    }

    @Override
    public PromotionGoodsRepository get() {
        return newInstance();
    }
}
