/*
 * A single object that serves UserEditorActivity both as an ActivityResultCallback and as a
 * BusinessActivity.OnBusinessResult listener. Each callback forwards its value, with the held
 * activity, to the matching static handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class UserEditorResultListener implements ActivityResultCallback, BusinessActivity.OnBusinessResult {

    public final UserEditorActivity activity;

    public UserEditorResultListener(UserEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The callback is declared with raw types, so the result arrives as Object and is cast to
        // ActivityResult before it is passed on.
        UserEditorActivity.handleActivityResult(activity, (ActivityResult) obj);
    }

    @Override
    public void onOperatorResult(Operator operator) {
        UserEditorActivity.handleOperatorResult(activity, operator);
    }
}
