/*
 * Declares the method Hilt_FreshPurchaseClsSettingActivity.inject calls on its component to inject
 * the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

public interface FreshPurchaseClsSettingActivity_GeneratedInjector {
    void injectFreshPurchaseClsSettingActivity(FreshPurchaseClsSettingActivity freshPurchaseClsSettingActivity);
}
