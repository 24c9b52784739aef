/*
 * Routes Kotlin function calls on the password change screen to either a data-result handler or a
 * text view handler. The handler's return value is passed back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class ModifyPwdFunction implements Function1 {
    // Selects which handler the value is forwarded to.
    public final int index;
    public final ModifyPwdActivity activity;

    public ModifyPwdFunction(ModifyPwdActivity modifyPwdActivity, int index) {
        this.index = index;
        this.activity = modifyPwdActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every index other than 0 casts the argument to TextView, so passing a data object there
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return ModifyPwdActivity.onDataResult(this.activity, (BaseData1) obj);
            default:
                return ModifyPwdActivity.onTextBound(this.activity, (TextView) obj);
        }
    }
}
