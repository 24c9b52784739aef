package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.CustInfoSetting;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 type serves four view clicks and the loaded settings. kind picks the handler,
 * and obj must be of the view type that kind implies.
 */
public final class CompanySettingFunction implements Function1 {
    // Selects which handler this shared instance dispatches to
    public final int kind;
    public final CompanySettingAty activity;

    public CompanySettingFunction(CompanySettingAty companySettingAty, int i) {
        this.kind = i;
        this.activity = companySettingAty;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CompanySettingAty.onSaveClick(this.activity, (TextView) obj);
            case 1:
                return CompanySettingAty.onBackClick(this.activity, (ImageButton) obj);
            case 2:
                return CompanySettingAty.onLogoLayoutClick(this.activity, (LinearLayout) obj);
            case 3:
                return CompanySettingAty.onLogoClick(this.activity, (ImageView) obj);
            default:
                // Any kind above 3, or negative, treats obj as a CustInfoSetting.
                return CompanySettingAty.onCustInfoLoaded(this.activity, (CustInfoSetting) obj);
        }
    }
}
