/*
 * Holds GoodsQueryPresenter's fully qualified class name as a string, next to a field typed as
 * that presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class GoodsQueryPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
    static GoodsQueryPresenter keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter";
}
