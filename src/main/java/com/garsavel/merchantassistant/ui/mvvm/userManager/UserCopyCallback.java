/*
 * Binds a UserCopyActivity and a type code into a Function1 that forwards its argument, cast to
 * the chosen handler's parameter type, to one of four static handlers on that activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class UserCopyCallback implements Function1 {

    public final int type;
    public final UserCopyActivity activity;

    public UserCopyCallback(UserCopyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 takes a BaseData1 result and code 1 a BranchInfo. Code 2 goes to the first
        // TextView click handler, and every other value goes to the second, so the same TextView
        // argument reaches different handlers depending on the code.
        switch (type) {
            case 0:
                return UserCopyActivity.onBaseDataResult(activity, (BaseData1) obj);
            case 1:
                return UserCopyActivity.onBranchInfo(activity, (BranchInfo) obj);
            case 2:
                return UserCopyActivity.onFirstTextViewClick(activity, (TextView) obj);
            default:
                return UserCopyActivity.onSecondTextViewClick(activity, (TextView) obj);
        }
    }
}
