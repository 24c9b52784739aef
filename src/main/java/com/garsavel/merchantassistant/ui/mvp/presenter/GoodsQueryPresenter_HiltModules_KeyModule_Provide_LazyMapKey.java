/*
 * Stores GoodsQueryPresenter's fully qualified name as a string, beside a field typed as that
 * presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class GoodsQueryPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
    static GoodsQueryPresenter keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter";
}
