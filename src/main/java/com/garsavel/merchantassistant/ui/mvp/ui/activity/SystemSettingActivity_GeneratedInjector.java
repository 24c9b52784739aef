/*
 * Declares one method that performs injection into a given SystemSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SystemSettingActivity_GeneratedInjector {
    void injectSystemSettingActivity(SystemSettingActivity systemSettingActivity);
}
