/*
 * Provider that builds a new ShelvesOutGoodsViewModel on every get(), with no dependencies.
 * create() returns one shared factory held in InstanceHolder, which the JVM initializes lazily and
 * thread-safely on first access.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import javax.inject.Provider;

public final class ShelvesOutGoodsViewModel_Factory implements Provider {
    @Override
    public ShelvesOutGoodsViewModel get() {
        return newInstance();
    }

    public static ShelvesOutGoodsViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ShelvesOutGoodsViewModel newInstance() {
        return new ShelvesOutGoodsViewModel();
    }

    public static final class InstanceHolder {
        static final ShelvesOutGoodsViewModel_Factory INSTANCE = new ShelvesOutGoodsViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
