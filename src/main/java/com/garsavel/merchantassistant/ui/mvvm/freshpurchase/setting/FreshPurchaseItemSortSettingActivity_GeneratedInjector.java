/*
 * Holds the injection entry point that the sort-setting activity's Hilt base casts its component
 * to.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public interface FreshPurchaseItemSortSettingActivity_GeneratedInjector {
    void injectFreshPurchaseItemSortSettingActivity(FreshPurchaseItemSortSettingActivity freshPurchaseItemSortSettingActivity);
}
