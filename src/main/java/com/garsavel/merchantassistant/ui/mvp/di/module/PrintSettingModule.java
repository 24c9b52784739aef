/*
 * Binds two cloud-print screens, the add screen and the settings screen, from one module. Each
 * Model binding returns its argument unchanged under the contract type. Each View binding casts
 * the Context, which must implement PrintCloudAddContract.View or PrintCloudSettingContract.View
 * respectively, or a ClassCastException follows.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract;
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract;
import com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingAddModel;
import com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingModel;

/**
 * @Project:MerchantAssistant
 * @Description: 云打印设置Module
 */
public class PrintSettingModule {

    public PrintCloudAddContract.Model providePrintCloudSettingAddModel(PrintCloudSettingAddModel model) {
        return model;
    }

    public PrintCloudAddContract.View providePrintCloudSettingAddView(Context context) {
        return (PrintCloudAddContract.View) context;
    }

    public PrintCloudSettingContract.Model providePrintCloudSettingModel(PrintCloudSettingModel model) {
        return model;
    }

    public PrintCloudSettingContract.View providePrintCloudSettingView(Context context) {
        return (PrintCloudSettingContract.View) context;
    }

}
