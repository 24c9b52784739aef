/*
 * Adapts NewSysSettingActivity's single-argument callbacks to Kotlin's Function1, so one class can
 * serve the click and data callbacks. The selector picks both the handler and the cast applied to
 * the argument, and the handler's return value is passed back unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.CustInfoSetting;

import kotlin.jvm.functions.Function1;

// Forwards a single-argument callback to the activity handler chosen by selector.
public final class ActivityViewBinder implements Function1 {
    public final int selector;
    public final NewSysSettingActivity activity;

    public ActivityViewBinder(NewSysSettingActivity newSysSettingActivity, int i) {
        this.selector = i;
        this.activity = newSysSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 3 cast obj to the view type their handler takes (TextView, ImageButton,
        // LinearLayout, ImageView). Any other selector casts it to CustInfoSetting for
        // onCustInfoLoaded, so a selector paired with the wrong argument throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return NewSysSettingActivity.onSaveClick(this.activity, (TextView) obj);
            case 1:
                return NewSysSettingActivity.onBackClick(this.activity, (ImageButton) obj);
            case 2:
                return NewSysSettingActivity.onCompanyLogoClick(this.activity, (LinearLayout) obj);
            case 3:
                return NewSysSettingActivity.onLogoImageClick(this.activity, (ImageView) obj);
            default:
                return NewSysSettingActivity.onCustInfoLoaded(this.activity, (CustInfoSetting) obj);
        }
    }
}
