/*
 * LiveData observer for the login screen. Mode 0 opens the account-binding page with the emitted
 * WechatUserInfo, and any other mode passes it to the WeChat login result handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import androidx.lifecycle.Observer;

import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatUserInfo;

public final class LoginObserver implements Observer {
    public final LoginActivity activity;
    /**
     * Fixed per instance, so each LiveData source needs its own observer built with the right
     * mode.
     */
    public final int mode;

    public LoginObserver(LoginActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                LoginActivity.openBindAccountPage(activity, (WechatUserInfo) obj);
                break;
            default:
                LoginActivity.onWechatLoginResult(activity, (WechatUserInfo) obj);
                break;
        }
    }
}
