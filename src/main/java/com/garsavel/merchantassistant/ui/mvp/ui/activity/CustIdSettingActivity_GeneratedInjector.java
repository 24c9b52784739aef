/*
 * Declares the single entry point through which Hilt injects a CustIdSettingActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Hilt calls this to inject CustIdSettingActivity's dependencies.
 */
public interface CustIdSettingActivity_GeneratedInjector {
    void injectCustIdSettingActivity(CustIdSettingActivity custIdSettingActivity);
}
