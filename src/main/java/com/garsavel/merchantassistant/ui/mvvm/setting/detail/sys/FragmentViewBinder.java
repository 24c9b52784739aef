package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.CustInfoSetting;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Forwards a single-argument callback to the fragment handler chosen by selector.
public final class FragmentViewBinder implements Function1 {
    public final int selector;
    public final NewSysSettingFragment fragment;

    public FragmentViewBinder(NewSysSettingFragment newSysSettingFragment, int i) {
        this.selector = i;
        this.fragment = newSysSettingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 4 match the activity binder's layout. Any other selector casts obj to Unit
        // for the save-success handler, so a wrong selector throws ClassCastException.
        switch (this.selector) {
            case 0:
                return NewSysSettingFragment.onSaveClicked(this.fragment, (TextView) obj);
            case 1:
                return NewSysSettingFragment.onBackButtonClicked(this.fragment, (ImageButton) obj);
            case 2:
                return NewSysSettingFragment.onCompanyPicClicked(this.fragment, (LinearLayout) obj);
            case 3:
                return NewSysSettingFragment.onLogoPreviewClicked(this.fragment, (ImageView) obj);
            case 4:
                return NewSysSettingFragment.onCustInfoLoaded(this.fragment, (CustInfoSetting) obj);
            default:
                return NewSysSettingFragment.onSaveSuccess(this.fragment, (Unit) obj);
        }
    }
}
