/*
 * Binds a SelectRoleActivity and a type code into a Function1 that forwards its argument to one of
 * the activity's two static handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class SelectRoleCallback implements Function1 {

    public final int type;
    public final SelectRoleActivity activity;

    public SelectRoleCallback(SelectRoleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only code 0 reaches the BaseData1 result handler. Every other value is treated as a
        // TextView click, so the argument must then be a TextView.
        switch (type) {
            case 0:
                return SelectRoleActivity.onBaseDataResult(activity, (BaseData1) obj);
            default:
                return SelectRoleActivity.onTextViewClick(activity, (TextView) obj);
        }
    }
}
