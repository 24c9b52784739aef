/*
 * Declares one injection method taking a CompanySettingAty and returning nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface CompanySettingAty_GeneratedInjector {
    void injectCompanySettingAty(CompanySettingAty activity);

}
