/*
 * Forwards an activity result to one of four static LoginActivity handlers, chosen by the code
 * fixed at construction. The request code, result code and Intent are passed on in order and
 * unchanged, so any check on them happens in the handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class LoginActivityResultCallback implements ActivityResultCallback {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final LoginActivity activity;

    public LoginActivityResultCallback(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override // com.garsavel.merchantassistant.util.ActivityResultCallback
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Codes 0 to 2 are matched directly, and every other code, for example 3 or 9, uses
        // onFourthActivityResult.
        switch (this.type) {
            case 0:
                LoginActivity.onFirstActivityResult(this.activity, i, i2, intent);
                return;
            case 1:
                LoginActivity.onSecondActivityResult(this.activity, i, i2, intent);
                return;
            case 2:
                LoginActivity.onThirdActivityResult(this.activity, i, i2, intent);
                return;
            default:
                LoginActivity.onFourthActivityResult(this.activity, i, i2, intent);
                return;
        }
    }
}
