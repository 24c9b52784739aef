/*
 * Turns one of seven LocalSettingFragment static handlers into a one-argument callback bound to
 * the stored fragment, with kind selecting the handler. Kind 0 expects a Long, and kinds 1 to 5
 * and every other kind expect a view type. Invoke casts the argument before returning the
 * handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class LocalSettingFragmentBinder implements Function1 {
    public final int kind;
    public final LocalSettingFragment fragment;

    public LocalSettingFragmentBinder(LocalSettingFragment localSettingFragment, int kind) {
        this.kind = kind;
        this.fragment = localSettingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Unlike LocalSettingActivityBinder, the handler that takes a Long is kind 0 here,
                // not the default branch.
                return LocalSettingFragment.focusWxCustId(this.fragment, (Long) value);
            case 1:
                return LocalSettingFragment.onQuestionClick(this.fragment, (ImageView) value);
            case 2:
                return LocalSettingFragment.onShoppeClick(this.fragment, (ConstraintLayout) value);
            case 3:
                return LocalSettingFragment.onTicketSettingClick(this.fragment, (ConstraintLayout) value);
            case 4:
                return LocalSettingFragment.onClearShoppeClick(this.fragment, (ImageView) value);
            case 5:
                return LocalSettingFragment.onCookPrintClick(this.fragment, (TextView) value);
            default:
                // Covers kinds above 5 and negative kinds, so the argument must be a TextView.
                return LocalSettingFragment.onClassLevelClick(this.fragment, (TextView) value);
        }
    }
}
