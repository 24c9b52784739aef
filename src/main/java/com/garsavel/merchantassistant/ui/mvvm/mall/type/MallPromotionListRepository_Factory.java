/*
 * Provider that returns a new MallPromotionListRepository on each get(), with one shared factory
 * instance handed out by create().
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type;

import javax.inject.Provider;

public final class MallPromotionListRepository_Factory implements Provider {

    /**
     * The singleton is created lazily on the first create() call, and the JVM's class
     * initialization makes this thread-safe.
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
