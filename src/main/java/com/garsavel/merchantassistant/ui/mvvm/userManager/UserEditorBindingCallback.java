/*
 * Binds a UserEditorActivity, an ActivityResultLauncher and a type code into a Function1. Each
 * handler receives the activity, the launcher and the clicked view, so a click can start another
 * activity through that launcher and return its result to the editor.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

public final class UserEditorBindingCallback implements Function1 {

    public final int type;
    public final UserEditorActivity activity;
    public final ActivityResultLauncher launcher;

    public UserEditorBindingCallback(UserEditorActivity activity, ActivityResultLauncher launcher, int type) {
        this.type = type;
        this.activity = activity;
        this.launcher = launcher;
    }

    /**
     * Shortcut constructor that fixes the code at 3, the third TextView handler. It takes the
     * launcher first, so its argument order is the reverse of the main constructor's.
     */
    public UserEditorBindingCallback(ActivityResultLauncher launcher, UserEditorActivity activity) {
        this.type = 3;
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 takes a plain View, and codes 1 to 3 each pick their own TextView handler. Any
        // other code, such as 4, goes to the fourth TextView handler.
        switch (type) {
            case 0:
                return UserEditorActivity.onViewClickWithLauncher(activity, launcher, (View) obj);
            case 1:
                return UserEditorActivity.onFirstTextViewClickWithLauncher(activity, launcher, (TextView) obj);
            case 2:
                return UserEditorActivity.onSecondTextViewClickWithLauncher(activity, launcher, (TextView) obj);
            case 3:
                return UserEditorActivity.onThirdTextViewClickWithLauncher(activity, launcher, (TextView) obj);
            default:
                return UserEditorActivity.onFourthTextViewClickWithLauncher(activity, launcher, (TextView) obj);
        }
    }
}
