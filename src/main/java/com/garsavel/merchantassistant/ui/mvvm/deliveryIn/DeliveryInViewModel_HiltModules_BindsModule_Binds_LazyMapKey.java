package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

public final class DeliveryInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps a reference to the view model type so the class key name stays valid.
    static DeliveryInViewModel keepFieldType;
    /**
     * Must equal the fully qualified name of DeliveryInViewModel. Moving or renaming that class
     * requires updating this string.
     */
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInViewModel";
}
