/*
 * Lets the activity component fill a PriceLevelEditorAty's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor;

public interface PriceLevelEditorAty_GeneratedInjector {
    void injectPriceLevelEditorAty(PriceLevelEditorAty priceLevelEditorAty);
}
