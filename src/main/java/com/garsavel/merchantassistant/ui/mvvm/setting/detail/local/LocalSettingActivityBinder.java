/*
 * Adapts one of seven LocalSettingActivity static handlers to a one-argument callback, bound to
 * the stored activity and chosen by kind. Kinds 0 to 5 receive a TextView, ImageView or
 * ConstraintLayout, and the remaining kinds receive a Long. Invoke casts the argument to that type
 * and returns the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class LocalSettingActivityBinder implements Function1 {
    public final int kind;
    public final LocalSettingActivity activity;

    public LocalSettingActivityBinder(LocalSettingActivity localSettingActivity, int kind) {
        this.kind = kind;
        this.activity = localSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return LocalSettingActivity.onClassLevelClick(this.activity, (TextView) value);
            case 1:
                return LocalSettingActivity.onQuestionClick(this.activity, (ImageView) value);
            case 2:
                return LocalSettingActivity.onShoppeClick(this.activity, (ConstraintLayout) value);
            case 3:
                return LocalSettingActivity.onOpenTicketPrintClick(this.activity, (ConstraintLayout) value);
            case 4:
                return LocalSettingActivity.onShoppeDeleteClick(this.activity, (ImageView) value);
            case 5:
                return LocalSettingActivity.onCookPrintClick(this.activity, (TextView) value);
            default:
                // Any kind above 5 or below 0 lands here, so the argument must be a Long or the
                // cast throws.
                return LocalSettingActivity.onWxCustFocusDelay(this.activity, (Long) value);
        }
    }
}
