package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

public final class DeliveryInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Keeps a reference to the view model type so the class key name stays valid.
    static DeliveryInViewModel keepFieldType;
    /**
     * Must equal DeliveryInViewModel's fully qualified name, like the binds key.
     */
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInViewModel";
}
