/*
 * Holds ItemBrandPresenter's fully qualified class name as a string, next to a field typed as that
 * presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ItemBrandPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
    static ItemBrandPresenter keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter";
}
