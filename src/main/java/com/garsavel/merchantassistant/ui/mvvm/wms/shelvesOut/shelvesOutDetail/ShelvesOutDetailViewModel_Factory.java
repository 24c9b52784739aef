/*
 * Supplies ShelvesOutDetailViewModel instances through a singleton factory that builds each one
 * with the no-argument constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import javax.inject.Provider;

public final class ShelvesOutDetailViewModel_Factory implements Provider {

    /**
     * The JVM initializes INSTANCE the first time create touches this holder class, so no explicit
     * locking is needed.
     */
    public static final class InstanceHolder {
        static final ShelvesOutDetailViewModel_Factory INSTANCE = new ShelvesOutDetailViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static ShelvesOutDetailViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ShelvesOutDetailViewModel newInstance() {
        return new ShelvesOutDetailViewModel();
    }

    @Override
    public ShelvesOutDetailViewModel get() {
        // Each call builds a new view model, so results are never shared between callers.
        return newInstance();
    }
}
