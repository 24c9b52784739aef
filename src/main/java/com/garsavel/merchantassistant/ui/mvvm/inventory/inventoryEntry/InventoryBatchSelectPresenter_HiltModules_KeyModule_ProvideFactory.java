/*
 * Provider of a Boolean for the presenter's key module. get() boxes KeyModule.provide(), which
 * always returns true, and create() hands out one shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
})
public final class InventoryBatchSelectPresenter_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static InventoryBatchSelectPresenter_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return InventoryBatchSelectPresenter_HiltModules.KeyModule.provide();
    }

    // INSTANCE is built when this holder class is first initialized, which happens once, so every
    // create() caller gets the same object.
    public static final class InstanceHolder {
        static final InventoryBatchSelectPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryBatchSelectPresenter_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
