/*
 * Provider for ShelvesQuickInventoryListViewModel, which takes no dependencies. One factory
 * instance is shared by every caller of create(), and each get() builds a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import javax.inject.Provider;

public final class ShelvesQuickInventoryListViewModel_Factory implements Provider<ShelvesQuickInventoryListViewModel> {

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, and
     * class-initialization locking stops two threads from creating two instances.
     */
    public static final class InstanceHolder {
        static final ShelvesQuickInventoryListViewModel_Factory INSTANCE = new ShelvesQuickInventoryListViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static ShelvesQuickInventoryListViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ShelvesQuickInventoryListViewModel newInstance() {
        return new ShelvesQuickInventoryListViewModel();
    }

    @Override
    public ShelvesQuickInventoryListViewModel get() {
        return newInstance();
    }
}
