/*
 * Adapts CashierPermissionActivity's static handlers to Kotlin's one-argument Function1 interface.
 * Each instance binds one activity and one fixed type code, and invoke passes the activity plus
 * its argument, cast to the chosen handler's parameter type.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.widget.Button;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.CashierPermission;

import kotlin.jvm.functions.Function1;

public final class CashierPermissionCallback implements Function1 {

    public final int type;
    public final CashierPermissionActivity activity;

    public CashierPermissionCallback(CashierPermissionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0, 1 and 2 pick the button, text view and CashierPermission handlers, and any
        // other code, such as 3, falls to the BaseData1 handler. An argument of the wrong type for
        // the code throws ClassCastException at the cast.
        switch (type) {
            case 0:
                return CashierPermissionActivity.onButtonClick(activity, (Button) obj);
            case 1:
                return CashierPermissionActivity.onTextViewClick(activity, (TextView) obj);
            case 2:
                return CashierPermissionActivity.onCashierPermission(activity, (CashierPermission) obj);
            default:
                return CashierPermissionActivity.onBaseDataResult(activity, (BaseData1) obj);
        }
    }
}
