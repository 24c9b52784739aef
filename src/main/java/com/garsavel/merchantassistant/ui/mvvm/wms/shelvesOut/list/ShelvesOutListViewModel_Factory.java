/*
 * Provider that builds a new ShelvesOutListViewModel on every get(), with no dependencies.
 * create() returns one shared factory from InstanceHolder, which the JVM initializes lazily and
 * thread-safely on first access.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import javax.inject.Provider;

public final class ShelvesOutListViewModel_Factory implements Provider {
    @Override
    public ShelvesOutListViewModel get() {
        return newInstance();
    }

    public static ShelvesOutListViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ShelvesOutListViewModel newInstance() {
        return new ShelvesOutListViewModel();
    }

    public static final class InstanceHolder {
        static final ShelvesOutListViewModel_Factory INSTANCE = new ShelvesOutListViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
