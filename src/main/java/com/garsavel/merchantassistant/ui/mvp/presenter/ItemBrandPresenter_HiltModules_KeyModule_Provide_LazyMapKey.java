/*
 * Stores ItemBrandPresenter's fully qualified name as a string, beside a field typed as that
 * presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ItemBrandPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
    static ItemBrandPresenter keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter";
}
