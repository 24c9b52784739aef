/*
 * Serves the login screen in two roles, both calling static methods on the captured LoginActivity.
 * As a Callback it routes a Boolean check or an ActivityResult to one of four handlers by index.
 * As an RxJava Consumer it hands a ClearEditText to one handler regardless of index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;
import io.reactivex.functions.Consumer;

public final class LoginCallback implements Callback, Consumer {
    public final LoginActivity activity;
    // selects the handler this callback dispatches to
    public final int index;

    public LoginCallback(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        // Cases 0 and 2 expect a Boolean; case 1 and the default expect an ActivityResult. The wrong
        // type throws ClassCastException.
        switch (this.index) {
            case 0:
                LoginActivity.onFirstLoginCheck(this.activity, (Boolean) obj);
                return;
            case 1:
                LoginActivity.onFirstLoginResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                LoginActivity.onSecondLoginCheck(this.activity, (Boolean) obj);
                return;
            // Index 3 and any other value outside 0 to 2 land here.
            default:
                LoginActivity.onSecondLoginResult(this.activity, (ActivityResult) obj);
                return;
        }
    }

    /**
     * accept ignores index, so every instance forwards the same way whatever it was built with; a
     * non-null value that is not a ClearEditText throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        LoginActivity.onEditTextAccept(this.activity, (ClearEditText) obj);
    }
}
