/*
 * A javax.inject.Provider whose get boxes the boolean returned by
 * InventoryPlanViewModel_HiltModules.KeyModule.provide. The create method always returns the one
 * shared instance kept by the nested holder class.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

public final class InventoryPlanViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    @Override
    public Boolean get() {
        return provide();
    }


    public static InventoryPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return InventoryPlanViewModel_HiltModules.KeyModule.provide();
    }

     /**
      * Under JVM class initialisation rules, INSTANCE is not built until create first touches this
      * holder.
      */
     public static final class InstanceHolder {
         static final InventoryPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryPlanViewModel_HiltModules_KeyModule_ProvideFactory();

         private InstanceHolder() {
         }
    }
}
