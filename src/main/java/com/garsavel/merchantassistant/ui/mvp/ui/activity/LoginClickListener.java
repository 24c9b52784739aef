/*
 * Turns view clicks into calls to one of five static LoginActivity handlers, chosen by the code
 * fixed at construction. The clicked view is forwarded unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 each have a case, and any other value, such as 4 or -1, runs
        // onFifthViewClick.
        switch (this.type) {
            case 0:
                LoginActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                LoginActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                LoginActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                LoginActivity.onFourthViewClick(this.activity, view);
                return;
            default:
                LoginActivity.onFifthViewClick(this.activity, view);
                return;
        }
    }
}
